/*
 * Runnable that, for kind 0, shares the user history dictionary after the dictionary job ends;
 * QuickWebCallbacks.onDone posts it. A plain file is shared straight away. A directory is instead
 * zipped into a cache temp file by UserDictViewerActivity.ZipExportTask, running on the IO
 * dispatcher in the activity's lifecycle scope. Other kinds invoke target as a Function0, and any
 * throwable leaves run() as it was thrown.
 */
package app.files;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.dictionary.jobs.DictionaryHolder;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.io.File;

import locale.LocaleConstants;


public final class ShareDictionaryTask implements Runnable {
  public final int kind;
  public final Object target;

  public ShareDictionaryTask(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    try {
      switch (kind) {
        case 0:
          {
            UserDictViewerActivity activity = (UserDictViewerActivity) target;
            MutableLiveData<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;

            // The path is looked up with the application context and the given locale constant,
            // and it may be a directory or a file.
            File zipFile = DictionaryHolder.getDictionaryFile(
                activity.getApplicationContext(), LocaleConstants.indianEnglish
            );
            if (zipFile.isDirectory()) {
              // createTempFile puts a unique part between "user_dict" and ".zip", so repeated
              // shares do not overwrite each other in the cache dir.
              File exportFile = File.createTempFile(
                  "user_dict", ".zip", activity.getCacheDir()
              );
              LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);
              kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
              // The lifecycle scope cancels the coroutine when the activity is destroyed. Nothing
              // in this branch dismisses the progress dialog, so it is still showing when run()
              // returns.
              kotlinx.coroutines.BuildersKt.launch(
                  lifecycleCoroutineScope,
                  kotlinx.coroutines.Dispatchers.getIO(),
                  kotlinx.coroutines.CoroutineStart.DEFAULT,
                  (scope, cont) -> new UserDictViewerActivity.ZipExportTask(exportFile, zipFile, activity)
                  .run((kotlin.coroutines.Continuation) cont)
              );
            } else {
              activity.shareFile(zipFile);
              // Shares first, then closes the progress dialog opened by the click.
              Dialog progressDialog = activity.progressDialog;
              if (progressDialog != null) {
                progressDialog.dismiss();
              }
            }
            return;
          }
        default:
          ((kotlin.jvm.functions.Function0) target).invoke();
          return;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Passes checked exceptions (such as from File.createTempFile) on without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check runs and the throwable is thrown exactly as it was
    // caught. Declaring a RuntimeException return lets the caller write throw rethrow(...), so the
    // compiler treats the catch block as ending there.
    throw (T) thrown;
  }
}
