/*
 * Groups static helpers: argument checks that throw on a negative value or on rounding that turned
 * out necessary, a blocking Glide download copied into a destination file, and a conversion of a
 * long read as unsigned into a double.
 */
package app.fonts;

import android.content.Context;
import android.net.Uri;


import com.ixtebex.media.senders.MediaShareHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;



/** Static helpers for density creation, argument checks and downloading media into files. */
public final class DensityHelper {
  public static final DensityHelper INSTANCE = new DensityHelper();

  /**
   * The message carries both name and value, e.g. -3 for "count" gives "count (-3) must be >= 0";
   * zero passes.
   */
  public static void requireNonNegative(long value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }
  }

  public static void checkRoundingNecessary(boolean necessary) {
    if (!necessary) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }

  public Object a(Class bClass) {
    throw new IllegalStateException("This should never be called.");
  }

  public boolean b(Class bClass) {
    return false;
  }

  /**
   * Blocks the calling thread for up to 10 seconds while Glide fetches the URI into its cache;
   * interruption, a failed download, a timeout or a null file all end in false, otherwise the
   * copy's result is returned.
   */
  public static boolean downloadToFile(Context context, Uri stickerDirUri, File destinationFile) {
    try {
      File cachFile =
          com.bumptech.glide.Glide.with(context.getApplicationContext())
              .download(stickerDirUri)
              .submit()
              .get(10, TimeUnit.SECONDS);
      if (cachFile != null) {
        return MediaShareHelper.copyFile(cachFile, destinationFile);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (TimeoutException e) {
      e.printStackTrace();
    }
    return false;
  }

  // Reads the long as an unsigned value and converts it to double.
  public static double unpackToDouble(long value) {
    // For -1 the shifted part is 2^53-1, which converts exactly, and times 2048 plus 2047 gives
    // about 1.8446744073709552E19 rather than -1.
    return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
  }
}
