package app.inputui;

import android.view.KeyEvent;

import app.feedback.FeedbackSentTask;
import com.ixtebex.feedback.FeedbackActivity;
import coroutines.CoroutineUtils;
import request.ApiResponse;

/**
 * The response object is ignored. Any response launches FeedbackSentTask for the activity.
 */
public final class FeedbackCallback implements ApiResponse.Listener {

  public final KeyEvent.Callback callback;

  public FeedbackCallback(KeyEvent.Callback activity) {
    this.callback = activity;
  }

  @Override
  public void onResponse(Object obj) {
    // The constructor takes any KeyEvent.Callback, but anything other than a FeedbackActivity
    // throws ClassCastException here.
    final FeedbackActivity activity = (FeedbackActivity) this.callback;
    CoroutineUtils.launch(androidx.lifecycle.c0_2.e(activity), null, null, new FeedbackSentTask(activity, null),
        3);
  }
}
