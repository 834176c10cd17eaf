package app.files;

import androidx.lifecycle.l0_2;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import ja.v_2;

import tasks.TaskQueue;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class UserDictViewerCallbacks
    implements
    Callback,
    TaskQueue.Listener,
    l5.s_2.a_2,
    ja.q_2.a_2 {
  /**
   * Only the method whose cast matches host's type may be called. Any other throws
   * ClassCastException.
   */
  public final Object host;

  public UserDictViewerCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onComplete() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    l0_2<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;
    // Ends the write flow from WriteDictionaryClickListener. The dismissal is posted through
    // ThreadChecks rather than done inline.
    ThreadChecks.post(new DialogDismissOrReleaseTask(userDictViewerActivity, 0));
  }

  @Override
  public void b(Object event) {
    r5.z0_2 playbackInfo = (r5.z0_2) this.host;
    ((i5.a0_2.c_2) event).m(playbackInfo.n);
  }

  @Override
  public void d(v_2 error) {
    ((o0.p_2) this.host).b(error);
  }
}
