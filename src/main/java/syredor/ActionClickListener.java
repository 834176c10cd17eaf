/*
 * Dispatches a click by the kind fixed at construction: kind 0 closes the input-layout chooser,
 * logs the settings click, raises the service's pending-init flag and asks the input method window
 * to hide; any other kind resets a translation view. The target is cast only at click time, so a
 * target of the wrong type for its kind throws ClassCastException then.
 */
package syredor;

import android.view.View;

import com.ixtebex.inputlayout.chooser.InputSyreDorMenuView;
import com.ixtebex.translation.TranslationView;

import app.core.ImeService;
import app.analytics.AnalyticsEvent;

import app.analytics4.AnalyticsLogger;

/**
 * Kind 0 is the chooser's settings entry with an InputSyreDor target. Any other kind expects
 * a TranslationView.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;

        switch (kind) {
            case 0:

                InputSyreDor chooser = (InputSyreDor) target;
                int initialValue = InputSyreDorMenuView.INITIAL_VALUE;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.INPUT_LAYOUT_CHOOSER_SETTINGS_CLICKED;
                AnalyticsLogger.logEvent(analyticsEvent);
                chooser.hide();
                ImeService imeService = chooser.service;
                // The flag is raised before the hide request, so it is already set when
                // requestHideSelf runs; 0 passes no extra hide flags.
                imeService.hasPendingInit = true;
                imeService.requestHideSelf(0);
                return;
            default:
                TranslationView.resetTranslation((TranslationView) target);
                return;
        }
    }
}
