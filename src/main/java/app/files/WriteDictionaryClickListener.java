/*
 * On click, runs CloseDictionaryTask on the user history dictionary while showing a progress
 * dialog that reads "Writing dictionary..." and cannot be cancelled. The dialog is stored on the
 * activity, and UserDictViewerCallbacks.onDone posts DialogDismissOrReleaseTask kind 0, which
 * dismisses that stored dialog.
 */
package app.files;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import app.dictionary.jobs.CloseDictionaryTask;
import app.dictionary.jobs.DictionaryHolder;
import app.dictionary.session.DictionarySession;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class WriteDictionaryClickListener implements View.OnClickListener {
  public final UserDictViewerActivity activity;
  public final DictionarySession session;

  public WriteDictionaryClickListener(UserDictViewerActivity activity, DictionarySession session) {
    this.activity = activity;
    this.session = session;
  }

  @Override
  public final void onClick(View view) {
    UserDictViewerActivity userDictViewerActivity = this.activity;
    Dialog dialog = userDictViewerActivity.progressDialog;
    // Clicks while the dialog is still showing are ignored, so a second click does not start
    // another job.
    if (dialog == null || !dialog.isShowing()) {
      ProgressDialog progressDialog = new ProgressDialog(userDictViewerActivity);
      progressDialog.setMessage("Writing dictionary...");
      progressDialog.setCancelable(false);
      userDictViewerActivity.progressDialog = progressDialog;
      progressDialog.show();
      DictionaryHolder dictionaryHolder = this.session.getUserHistoryDictionary();
      if (dictionaryHolder != null) {
        UserDictViewerCallbacks userDictViewerCallbacks = new UserDictViewerCallbacks(userDictViewerActivity);
        // prepareForRead is called before the task is queued, in the same order as in the clear
        // and share listeners.
        dictionaryHolder.prepareForRead();
        dictionaryHolder.runAsync(new CloseDictionaryTask(dictionaryHolder, userDictViewerCallbacks));
      } else {
        // With no dictionary nothing would dismiss the dialog later, so it is closed right away.
        progressDialog.dismiss();
      }
    }
  }
}
