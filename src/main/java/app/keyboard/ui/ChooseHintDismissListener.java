package app.keyboard.ui;

import runtime.NoResult;

import functions.BiTransformer;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

public final class ChooseHintDismissListener implements BiTransformer {
    public final ChooseHintController controller;

    public ChooseHintDismissListener(ChooseHintController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The first argument is videoFinished and the second is autoDismissing, as passed by
        // onDismiss.
        boolean z = (Boolean) obj;
        // Analytics are logged only for a manual dismissal, split by whether the video had
        // finished.
        if (!(Boolean) obj2) {
            if (z) {
                AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_COMPLETED);
            } else {
                AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_PLAYING);
            }
        }
        // This runs on every dismissal, whether or not analytics were logged.
        this.controller.settings.onHintClosed();
        return NoResult.INSTANCE;
    }
}
