/*
 * Click listener that, on each click, logs its analytics event, hands its dialog to dialogAction,
 * then runs callback. Its body matches the cancel listener, so the two differ only in the values
 * they are built with.
 */
package app.gboard;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.dialog2.DialogDisplay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GboardConfirmClickListener implements View.OnClickListener {
    public final AnalyticsEvent analyticsEvent;
    public final Function1 dialogAction;
    public final DialogDisplay dialog;
    public final Function0 callback;

    public GboardConfirmClickListener(AnalyticsEvent analyticsEvent, Function1 dialogAction, DialogDisplay dialogDisplay, Function0 callback) {
        this.analyticsEvent = analyticsEvent;
        this.dialogAction = dialogAction;
        this.dialog = dialogDisplay;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsLogger.logEvent(this.analyticsEvent);
        this.dialogAction.invoke(this.dialog);
        this.callback.invoke();
    }
}
