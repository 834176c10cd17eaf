package app.ui.actions;

import android.widget.Toast;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Hides the progress state and shows an error toast. */
public final class CloseAndToastAction implements Function0 {

  public final QuickWebViewActivity activity;

  public CloseAndToastAction(QuickWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * Clears the progress state first, then shows a short toast for the install error.
   */
  @Override
  public Object invoke() {
    QuickWebViewActivity qwa = activity;
    qwa.setProgressState(false, false);
    Toast.makeText(qwa, R.string.sticker_install_error, Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }
}
