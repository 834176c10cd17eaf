/*
 * Dialog button listener that closes the feedback screen: a press on any button of the dialog it
 * is attached to calls finish on the FeedbackActivity it was given, whatever the button index.
 */
package app.feedback;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackDialogCloseListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackDialogCloseListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initMarker = FeedbackActivity.initMarker;
        this.activity.finish();
    }
}
