/*
 * Completion step run after the show slide ends. It records an app-suggestion-shown analytics
 * event with the item's id and the controller's packageName.
 */
package affiliate;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.analytics4.AnalyticsLogger;

import kotlin.Unit;

public final class LogAppSuggestionShown implements kotlin.jvm.functions.Function0 {
    public final AffiliateLinkItem item;
    public final AffiliateLinksController controller;

    public LogAppSuggestionShown(
            AffiliateLinkItem item,
            AffiliateLinksController controller
    ) {
        this.item = item;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Keys and values alternate in params, so indices 1 and 3 are the id and app values passed
        // to track.
        String[] params = {"id", item.getAffiliateId(), "app", controller.packageName};
        var event = AnalyticsEvent.APP_SUGGESTION_SHOWN;
        AnalyticsLogger.track(event, params[1], params[3]);
        AnalyticsLogger.logEvent(event, params);
        return Unit.INSTANCE;
    }
}
