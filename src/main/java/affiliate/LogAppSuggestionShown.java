package affiliate;

import app.analytics.AnalyticsEvent;
import eventlog.AnalyticsLogger;
import tracking.SuggestionTracker;

import du.e0_2;

public final class LogAppSuggestionShown implements ru.a_2 {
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
    public final Object a() {
        String[] params = {"id", item.getAffiliateId(), "app", controller.packageName};
        var event = AnalyticsEvent.APP_SUGGESTION_SHOWN;
        SuggestionTracker.track(event, params[1], params[3]);
        AnalyticsLogger.logEvent(event, params);
        return e0_2.a;
    }
}
