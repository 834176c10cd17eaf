/*
 * Dialog click listener that ignores every press: the handler changes no state and starts no
 * action, whatever button index it gets.
 */
package app.feedback;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackNoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initMarker = FeedbackActivity.initMarker;
    }
}
