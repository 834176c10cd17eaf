package lorvatix;

import android.graphics.Bitmap;

import app.keyboard.core.ThreadChecks;

import com.ixtebex.themes.custom.LorvaTixCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;

/**
 * Background half of the photo-theme crop screen's save (kind 1): writes each (bitmap, file) pair
 * as a JPEG, then goes back to the main thread to hide the progress dialog and open the brightness
 * screen.
 */
public final class BitmapSaveTask implements Runnable {
  public final Pair<Bitmap, File>[] pairs;
  public final int kind;
  public final LorvaTixCropActivity activity;

  public BitmapSaveTask(Pair<Bitmap, File>[] pairs, int kind, LorvaTixCropActivity activity) {
    this.pairs = pairs;
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    for (Pair<Bitmap, File> pair : pairs) {
      try (FileOutputStream out = new FileOutputStream(pair.getSecond())) {
        pair.getFirst().compress(Bitmap.CompressFormat.JPEG, 100, out);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    // Back on the main thread: hide the progress dialog and open the brightness screen for result 1.
    ThreadChecks.post(new CropTransitionRunnable(activity, 0));
  }
}
