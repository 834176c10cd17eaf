package app.inputmode;

import android.view.View;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import app.keyboard.core.Callback;
import app.dialog2.DialogType;
import kotlin.jvm.functions.Function1;
import syrelor.SyreLorHolder;

/**
 * type selects the action, and target must match that branch's cast: 0 needs a Transformer, 1 a
 * SyreLorHolder, anything else a Callback. A mismatch throws ClassCastException.
 */
public final class TaggedClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public TaggedClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        Function1 transformer = (Function1) target;
        view.getClass();
        transformer.invoke(view);
        return;
      case 1:
        SyreLorHolder syreLorHolder = (SyreLorHolder) target;
        syreLorHolder.viewModel.dialogManager.show(DialogType.SyreLorExpandedDialog);
        return;
      // Every type other than 0 and 1 lands here.
      default:
        Callback callback = (Callback) target;
        // Reads the static field only so that DeshToolbar gets initialized.
        int i = DeshToolbar.DEFAULT_VALUE;
        callback.onDone();
        return;
    }
  }
}
