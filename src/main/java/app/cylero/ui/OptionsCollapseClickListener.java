/*
 * Handles the options bar's collapse control by logging an analytics event, setting the
 * controller's pending-suggestion flag and dismissing the keyboard's top view.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoOptionsView;

/**
 * Collapses the assistant options bar.
 */
public final class OptionsCollapseClickListener implements View.OnClickListener {
  public final CyleRoController controller;

  public OptionsCollapseClickListener(CyleRoController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    int i = CyleRoOptionsView.DEFAULT_FLAGS;
    AnalyticsLogger.logEvent(AnalyticsEvent.AI_OPTIONS_BAR_COLLAPSED);
    CyleRoController cyleRoController = this.controller;
    // The flag is set before the top view is dismissed, so it is already in place when that
    // dismissal runs.
    cyleRoController.hasPendingSuggestion = true;
    cyleRoController.keyboard.dismissTopView();
  }
}
