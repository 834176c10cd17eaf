package app.files;

import androidx.lifecycle.MutableLiveData;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;



/** Shared callbacks; which one applies depends on the host passed in. */
public final class UserDictViewerCallbacks
    implements
    Callback {
  // (R8 merged three library-only roles here, left to their libraries: a task-queue listener, a media3 ListenerSet.Event on PlaybackInfo and a Volley ErrorListener.)
  /**
   * Only the method whose cast matches host's type may be called. Any other throws
   * ClassCastException.
   */
  public final Object host;

  public UserDictViewerCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onDone() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    MutableLiveData<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;
    // Ends the write flow from WriteDictionaryClickListener. The dismissal is posted through
    // ThreadChecks rather than done inline.
    ThreadChecks.post(new DialogDismissOrReleaseTask(userDictViewerActivity, 0));
  }


}
