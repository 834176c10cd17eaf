/*
 * Dismiss listener that ends the feedback screen when its dialog closes, like the plain dismiss
 * listener but guarded so finish is skipped once the activity is already finishing.
 */
package app.feedback;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackFinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final FeedbackActivity activity;

    public FeedbackFinishOnDismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int initMarker = FeedbackActivity.initMarker;
        FeedbackActivity feedbackActivity = this.activity;
        // An earlier step may already have started ending the activity; returning here avoids a
        // second finish call.
        if (feedbackActivity.isFinishing()) {
            return;
        }
        feedbackActivity.finish();
    }
}
