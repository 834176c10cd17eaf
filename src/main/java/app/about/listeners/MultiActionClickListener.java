package app.about.listeners;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;

import com.ixtebex.about.AboutUs;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: opens the app's Twitter page (the link from the app config) from the About screen.
 * Kind 1: the report button of the keyboard-switch dialog runs its report callback.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object activity;
    public final Object link;
    public final int kind;

    public MultiActionClickListener(Object activity, Object link, int kind) {
        this.activity = activity;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((Function0) link).invoke();
            return;
        }
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "TwitterClicked", null);
        DeviceUtils.openUrl((AboutUs) activity, (String) link);
    }
}
