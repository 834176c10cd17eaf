/*
 * Dismiss listener that ends the feedback screen whenever its dialog goes away, by any route, by
 * calling finish on the activity passed in at construction; it keeps no other state.
 */
package app.feedback;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    public final FeedbackActivity activity;

    public FeedbackDismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int initMarker = FeedbackActivity.initMarker;
        this.activity.finish();
    }
}
