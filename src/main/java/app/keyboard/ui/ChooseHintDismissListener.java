/*
 * Receives the two flags the hint fragment passes on dismissal, logs how a manual dismiss ended,
 * and then tells the controller's settings callbacks that the hint closed, whatever the flags are.
 */
package app.keyboard.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

public final class ChooseHintDismissListener implements Function2 {
    public final ChooseHintController controller;

    public ChooseHintDismissListener(ChooseHintController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = (Boolean) obj;
        // The second flag is autoDismissing; when it is true nothing is logged, otherwise
        // videoFinished picks completed or still playing.
        if (!(Boolean) obj2) {
            if (z) {
                AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_COMPLETED);
            } else {
                AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_PLAYING);
            }
        }
        this.controller.settings.onHintClosed();
        return Unit.INSTANCE;
    }
}
