/*
 * Handles the see-examples button that CyleRoStateRenderer binds in the Onboarding state: logs the
 * click, then moves the screen's controller to the Examples state.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;

public final class SeeExamplesClickListener
        implements View.OnClickListener {

  public final CyleRoScreen screen;

  public SeeExamplesClickListener(
          CyleRoScreen cyleRoScreen) {
    this.screen = cyleRoScreen;
  }

  @Override
  public final void onClick(View view) {
    CyleRoScreen screen = this.screen;
    CyleRoController controller =
            screen.controller;
    // The controller is read before logging, so an unset controller throws without recording the
    // event.
    if (controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
    AnalyticsLogger.logEvent(
            AnalyticsEvent.AI_SEE_EXAMPLES_CLICKED);
    controller.setStatus(AssistantState.Examples.INSTANCE);
  }
}
