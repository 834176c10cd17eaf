/*
 * Volley error listener for the feedback request. On any network error it launches
 * FeedbackSentTask in the activity's lifecycle scope, so a failed send ends the screen the same
 * way the thank-you path does.
 */
package app.feedback;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackResponseCallback implements Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackResponseCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        int initMarker = FeedbackActivity.initMarker;
        FeedbackActivity feedbackActivity = this.activity;
        // Launching in the lifecycle scope ties the task to the activity, so it is cancelled if
        // the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedbackActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackSentTask(feedbackActivity, null));
    }
}
