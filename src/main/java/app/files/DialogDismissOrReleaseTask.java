/*
 * Runnable posted by UserDictViewerCallbacks.onDone. For kind 0 it dismisses the progress dialog
 * stored on the activity.
 */
package app.files;

import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.Surface;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class DialogDismissOrReleaseTask implements Runnable {
  public final int kind;
  public final KeyEvent.Callback target;

  public DialogDismissOrReleaseTask(KeyEvent.Callback target, int i) {
    this.kind = i;
    this.target = target;
  }

  @Override
  public final void run() {
    // Only kind 0 has an effect, and for it target must be a UserDictViewerActivity. Every other
    // kind returns without doing anything.
    switch (kind) {
      case 0:
        Dialog dialog = ((UserDictViewerActivity) target).progressDialog;
        // If no dialog has been stored yet there is nothing to close.
        if (dialog != null) {
          dialog.dismiss();
          return;
        }
        return;
      // (R8 merged a library-only branch here: media3 SphericalGLSurfaceView's surface release; media3 keeps its own.)
    }
  }
}
