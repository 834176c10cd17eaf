/*
 * Click handler for the assistant's back control. It records the click in both the analytics
 * logger and the session log under ic_ai_back, then asks the controller to close the popup.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;

/**
 * Logs the back click and closes the assistant popup.
 */
public final class BackClickListener implements View.OnClickListener {
  public final CyleRoController controller;

  public BackClickListener(CyleRoController cyleRoController) {
    this.controller = cyleRoController;
  }

  @Override
  public final void onClick(View view) {
    int i = CyleRoScreen.DEFAULT_FLAGS;
    AnalyticsLogger.logEvent(AnalyticsEvent.AI_BACK_CLICKED);
    SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_back"));
    // Dismissal follows the logging, so both events are sent before the popup state changes.
    this.controller.dismissPopup();
  }
}
