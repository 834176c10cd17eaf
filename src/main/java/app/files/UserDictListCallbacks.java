package app.files;

import androidx.lifecycle.l0_2;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.util.List;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class UserDictListCallbacks
    implements
    Callback,
    l5.s_2.a_2 {
  public final Object host;

  public UserDictListCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onComplete() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    l0_2<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;
    // Runs after the recreate started by ClearDictionaryClickListener. It posts DismissDialogTask
    // kind 0 to close the progress dialog.
    ThreadChecks.post(new DismissDialogTask(0, userDictViewerActivity));
  }

  @Override
  public void b(Object event) {
    List items = (List) this.host;
    ((i5.a0_2.c_2) event).T(items);
  }
}
