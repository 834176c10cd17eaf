/*
 * Dismiss handler that CyleRoStateRenderer binds for the too-short-text state. It logs the dismiss
 * to analytics and the session log, then asks the screen's controller to close the popup.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

public final class TooShortDismissClickListener
        implements View.OnClickListener {

  public final CyleRoScreen screen;

  public TooShortDismissClickListener(
          CyleRoScreen cyleRoScreen) {
    this.screen = cyleRoScreen;
  }

  @Override
  public final void onClick(View view) {
    CyleRoScreen screen = this.screen;
    int i2 = CyleRoScreen.DEFAULT_FLAGS;
    AnalyticsLogger.logEvent(
            AnalyticsEvent.AI_TOO_SHORT_DISMISS_CLICKED);
    SessionLogger.onSessionData(
            new KeyboardSessionLog.UiEvent(
                    "ic_ai_too_short_dismiss"));
    CyleRoController controller =
            screen.controller;
    // controller is a late-initialized screen property; if it is still unset, the Kotlin exception
    // is thrown after the logging and dismissPopup is skipped.
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
    controller.dismissPopup();
  }
}
