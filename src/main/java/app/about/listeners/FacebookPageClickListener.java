package app.about.listeners;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;

import com.ixtebex.about.AboutUs;

/** Opens the app's Facebook page (the link from the app config) from the About screen. */
public final class FacebookPageClickListener implements View.OnClickListener {
    public final AboutUs activity;
    public final String pageLink;

    public FacebookPageClickListener(AboutUs activity, String pageLink) {
        this.activity = activity;
        this.pageLink = pageLink;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "FacebookClicked", null);
        DeviceUtils.openUrl(activity, pageLink);
    }
}
