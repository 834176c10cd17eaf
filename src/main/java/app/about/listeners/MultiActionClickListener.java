package app.about.listeners;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;

import com.ixtebex.about.AboutUs;

/** Kind 0: opens the app's Twitter page (the link from the app config) from the About screen. */
public final class MultiActionClickListener implements View.OnClickListener {
    public final AboutUs activity;
    public final String link;
    public final int kind;

    public MultiActionClickListener(AboutUs activity, String link, int kind) {
        this.activity = activity;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "TwitterClicked", null);
        DeviceUtils.openUrl(activity, link);
    }
}
