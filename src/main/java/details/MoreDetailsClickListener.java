/*
 * Click handler that logs the about-opened analytics event and then opens the web page named
 * "about" through WebViewActivity.
 */
package details;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import com.ixtebex.about.AboutUs;
import com.ixtebex.common.ui.WebViewActivity;

/** Kind 1: the About screen's "More details" link opens the about page. */
public final class MoreDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutUs activity;

    public MoreDetailsClickListener(int kind, AboutUs activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged first, so it is recorded before the web screen is started from the
        // activity passed in.
        AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_ABOUT_OPENED);
        WebViewActivity.launch(activity, "about");
    }
}
