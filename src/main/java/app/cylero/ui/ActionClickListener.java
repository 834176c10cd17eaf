/*
 * Click handler with two behaviours selected by type: type 0 reports the AI couldn't-understand
 * dismiss click to analytics and the session log, then closes the popup through the screen's
 * controller. Any other type forwards the click to a sticker adapter's expand callback.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import app.stickers.ui.StickerAdapter;

public final class ActionClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  /**
   * obj must be a CyleRoScreen for type 0 and a StickerAdapter otherwise; a mismatch
   * fails the cast in onClick.
   */
  public ActionClickListener(int i, Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 0:
        CyleRoScreen screen = (CyleRoScreen) obj;
        int i2 = CyleRoScreen.DEFAULT_FLAGS;
        AnalyticsLogger.logEvent(
            AnalyticsEvent.AI_COULDNT_UNDERSTAND_DISMISS_CLICKED);
        SessionLogger.onSessionData(
            new KeyboardSessionLog.UiEvent(
                "ic_ai_couldnt_understand_dismiss"));
        CyleRoController controller = screen.controller;
        // An unset controller raises Kotlin's uninitialized-property exception before dismissPopup
        // is reached, after both events have already been recorded.
        if (controller == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
          throw null;
        }
        controller.dismissPopup();
        return;
      // Any nonzero type lands here, so the target must be a StickerAdapter, and nothing is logged
      // on this path.
      default:
        ((StickerAdapter) obj).callbacks.onExpandClicked();
        return;
    }
  }
}
