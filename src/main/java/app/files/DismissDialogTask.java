/*
 * Runnable whose behaviour is chosen by kind. 0 dismisses the UserDictViewerActivity's progress
 * dialog, 1 runs a wrapped Runnable, 2 hides a SlideController's slide, and any other kind invokes
 * a Function0. target must match the type for its kind, or the cast fails.
 */
package app.files;

import android.app.Dialog;

import java.lang.Runnable;

import app.media.page.SlideController;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class DismissDialogTask implements Runnable {
  public final int kind;
  public final Object target;

  public DismissDialogTask(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Dialog dialog = ((UserDictViewerActivity) target).progressDialog;
        // A null dialog is skipped, so running this before any dialog exists does nothing.
        if (dialog != null) {
          dialog.dismiss();
          return;
        }
        return;
      case 1:
        ((Runnable) target).run();
        return;
      case 2:
        ((SlideController) target).setSlidVisible(false);
        return;
      default:
        ((kotlin.jvm.functions.Function0) target).invoke();
    }
  }
}
