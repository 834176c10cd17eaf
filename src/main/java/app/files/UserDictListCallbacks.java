/*
 * Two callbacks share one host object and cast it differently. onDone treats host as a
 * UserDictViewerActivity and posts DismissDialogTask kind 0 to close its progress dialog after the
 * dictionary is recreated. invoke treats host as a List of cues and passes it to a media3
 * Player.Listener through onCues.
 */
package app.files;

import androidx.lifecycle.MutableLiveData;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.util.List;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class UserDictListCallbacks
    implements
    Callback,
    androidx.media3.common.util.ListenerSet.Event {
  public final Object host;

  public UserDictListCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onDone() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    MutableLiveData<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;
    // The task reads the dialog from the activity when it runs, so a dialog replaced in the
    // meantime is the one that gets dismissed.
    ThreadChecks.post(new DismissDialogTask(0, userDictViewerActivity));
  }

  @Override
  public void invoke(Object event) {
    // For this role host must be the cue list; an activity host fails this cast.
    List items = (List) this.host;
    ((androidx.media3.common.Player.Listener) event).onCues(items);
  }
}
