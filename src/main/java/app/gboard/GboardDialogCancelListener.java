/*
 * Dialog cancel listener that logs the given analytics event and then runs the callback when its
 * dialog is cancelled. Unlike the click listeners it holds no dialog or dialog action; its only
 * effects are the log and the callback.
 */
package app.gboard;

import android.content.DialogInterface;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import kotlin.jvm.functions.Function0;

public final class GboardDialogCancelListener implements DialogInterface.OnCancelListener {
    public final AnalyticsEvent analyticsEvent;
    public final Function0 callback;

    public GboardDialogCancelListener(AnalyticsEvent analyticsEvent, Function0 callback) {
        this.analyticsEvent = analyticsEvent;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AnalyticsLogger.logEvent(this.analyticsEvent);
        this.callback.invoke();
    }
}
