package app.files;

import android.app.Dialog;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.x_2;

import app.dictionary.jobs.DictionaryHolder;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.io.File;

import locale.LocaleConstants;

import locales.LocaleResolver;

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
            l0_2<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;

            // For indianEnglish, getDictionaryFile may return a directory or a single file, and
            // the two are handled differently.
            File zipFile = DictionaryHolder.getDictionaryFile(
                activity.getApplicationContext(), LocaleResolver.resolve(LocaleConstants.indianEnglish)
            );
            if (zipFile.isDirectory()) {
              // The prefix must be at least three characters for File.createTempFile. The file
              // goes under the cache dir.
              File exportFile = File.createTempFile(
                  "user_dict", ".zip", activity.getCacheDir()
              );
              x_2 lifecycleCoroutineScope = c0_2.e(activity);
              qv.c_2 dispatcher = jv.u0_2.a;
              // When a directory is zipped, ZipExportTask runs in the activity's lifecycle scope.
              // The progress dialog is left open on this path.
              g2.w1_2.c(
                  lifecycleCoroutineScope,
                  qv.b.D,
                  null,
                  new UserDictViewerActivity.ZipExportTask(exportFile, zipFile, activity, null),
                  2
              );
            } else {
              // A plain file is shared as is, so the dialog is dismissed right away.
              activity.shareFile(zipFile);
              Dialog progressDialog = activity.progressDialog;
              if (progressDialog != null) {
                progressDialog.dismiss();
              }
            }
            return;
          }
        default:
          ((kotlin.jvm.functions.Function0) target).a();
          return;
      }
    } catch (Throwable thrown) {
      // Any Throwable, including a checked IOException from createTempFile, is rethrown unchanged.
      throw rethrow(thrown);
    }
  }

  // Passes checked exceptions (such as from File.createTempFile) on without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
