package app.files;

import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.Surface;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class DialogDismissOrReleaseTask implements Runnable {
  public final int kind;
  public final KeyEvent.Callback target;

  /**
   * The argument order is target, then kind.
   */
  public DialogDismissOrReleaseTask(KeyEvent.Callback target, int i) {
    this.kind = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Dialog dialog = ((UserDictViewerActivity) target).progressDialog;
        if (dialog != null) {
          dialog.dismiss();
          return;
        }
        return;
      default:
        {
          k6.j surfaceView = (k6.j) this.target;
          Surface surface = surfaceView.I;
          if (surface != null) {
            // Listeners are told before the surface is released, and only when a surface exists.
            for (k6.j.b listener : surfaceView.x) {
              listener.k();
            }
          }
          // The texture and surface are released separately because either may be null.
          SurfaceTexture surfaceTexture = surfaceView.H;
          if (surfaceTexture != null) {
            surfaceTexture.release();
          }
          if (surface != null) {
            surface.release();
          }
          // Clearing both fields makes a second run skip every release.
          surfaceView.H = null;
          surfaceView.I = null;
        }
    }
  }
}
