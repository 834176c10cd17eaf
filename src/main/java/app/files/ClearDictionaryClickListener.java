/*
 * Clears the user history dictionary on click while a progress dialog that cannot be cancelled is
 * showing. It hands RecreateDictionaryTask a UserDictListCallbacks, whose onDone posts
 * DismissDialogTask kind 0; that task closes the dialog stored on the activity.
 */
package app.files;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import app.dictionary.jobs.DictionaryHolder;
import app.dictionary.jobs.RecreateDictionaryTask;
import app.dictionary.session.DictionarySession;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class ClearDictionaryClickListener implements View.OnClickListener {
  public final UserDictViewerActivity activity;
  public final DictionarySession session;

  public ClearDictionaryClickListener(UserDictViewerActivity activity, DictionarySession session) {
    this.activity = activity;
    this.session = session;
  }

  @Override
  public final void onClick(View view) {
    UserDictViewerActivity userDictViewerActivity = this.activity;
    Dialog dialog = userDictViewerActivity.progressDialog;
    // A dialog that is still showing means a job is running, so repeat clicks are ignored and no
    // second job starts.
    if (dialog == null || !dialog.isShowing()) {
      ProgressDialog progressDialog = new ProgressDialog(userDictViewerActivity);
      progressDialog.setMessage("Clearing dictionary...");
      progressDialog.setCancelable(false);
      // Stored on the activity because the dismiss task looks the dialog up there instead of
      // holding its own reference.
      userDictViewerActivity.progressDialog = progressDialog;
      progressDialog.show();
      DictionaryHolder dictionaryHolder = this.session.getUserHistoryDictionary();
      if (dictionaryHolder != null) {
        UserDictListCallbacks callbacks = new UserDictListCallbacks(userDictViewerActivity);
        dictionaryHolder.prepareForRead();
        dictionaryHolder.runAsync(new RecreateDictionaryTask(dictionaryHolder, callbacks));
      } else {
        // No dictionary means no job and no later dismissal, so the dialog closes immediately.
        progressDialog.dismiss();
      }
    }
  }
}
