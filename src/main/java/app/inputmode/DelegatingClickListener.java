/*
 * Sends a click to one of two targets chosen by the type code. Code 0 hands the clicked view to a
 * ToolbarItemHandler, and any other code treats the target as a ClipboardController and shows its
 * shortcuts with a MultiActionLambda bound to that same controller. The cast runs on each click,
 * so a target of the wrong class fails only then.
 */
package app.inputmode;

import android.view.View;

import app.clipboard.ClipboardController;
import app.clipboard.MultiActionLambda;
import com.ixtebex.clipboard.clipboardview.ClipboardView;

public final class DelegatingClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public DelegatingClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        ((ToolbarItemHandler) target).invoke(view);
        return;
      default:
        ClipboardController clipboardController = (ClipboardController) target;
        // Reads the static field only so that ClipboardView gets initialized.
        int i = ClipboardView.DEFAULT_VALUE;
        clipboardController.shortcuts
                .show(true, null, new MultiActionLambda(0, clipboardController));
        return;
    }
  }
}
