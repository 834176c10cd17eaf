/*
 * Handles a successful feedback response by launching a FeedbackSentTask in the activity's
 * lifecycle scope, so the task is cancelled if the activity is destroyed. The response object
 * itself is ignored.
 */
package app.inputui;

import android.view.KeyEvent;

import app.feedback.FeedbackSentTask;
import com.ixtebex.feedback.FeedbackActivity;
import kotlinx.coroutines.BuildersKt;
import com.android.volley.Response;

public final class FeedbackCallback implements Response.Listener {

  public final KeyEvent.Callback callback;

  public FeedbackCallback(KeyEvent.Callback activity) {
    this.callback = activity;
  }

  @Override
  public void onResponse(Object obj) {
    // The stored callback must be a FeedbackActivity, or this cast fails.
    final FeedbackActivity activity = (FeedbackActivity) this.callback;
    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackSentTask(activity, null)
        );
  }
}
