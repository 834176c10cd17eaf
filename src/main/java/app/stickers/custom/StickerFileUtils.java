/*
 * Turns picked images into sticker bitmaps and files: circleCrop and squareAndScale reshape a
 * Bitmap, copyUriToFile streams content from a ContentResolver into a File, and two directory
 * helpers place files under the app's private custom_stickers folder. createTempStickerFile hands
 * out paths inside a temp subfolder, and listCustomStickers skips that subfolder because it
 * returns only plain files that sit directly in custom_stickers. The helpers pass no state between
 * calls.
 */
package app.stickers.custom;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import kotlin.collections.EmptyList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class StickerFileUtils {

    public static String pendingName;
    public static long lastUpdateTime;

    /**
     * The output has the source's size, and only pixels inside a circle of radius width/2 centred
     * on the bitmap survive; the rest are transparent. For a 200x100 source the circle has radius
     * 100 at (100, 50), so it spans the full height and only the four corners are cleared.
     */
    public static Bitmap circleCrop(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0XFF424242);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);

        // SRC_IN keeps each source pixel scaled by the alpha already on the canvas, so the grey
        // circle acts only as a mask and its colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Pads the source to a centred transparent square of its longer side, then scales that square
     * to 512x512 without filtering. A 300x200 source is drawn at (0, 50) on a 300x300 canvas, then
     * enlarged by 512/300.
     */
    public static Bitmap squareAndScale(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = Math.max(width, height);
        Bitmap squaredPngBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squaredPngBitmap);
        // Integer halving puts any odd leftover pixel on the bottom or right side.
        canvas.drawBitmap(source, (size - width) / 2, (size - height) / 2, null);

        return Bitmap.createScaledBitmap(squaredPngBitmap, 512, 512, false);
    }

    /**
     * Returns a file Uri for destinationFile once the copy completes, or null when sourceUri is
     * null, when the resolver yields no stream, or when reading or writing throws an IOException,
     * FileNotFoundException included.
     */
    public static Uri copyUriToFile(Uri sourceUri, File destinationFile, ContentResolver resolver) {
        if (sourceUri == null) {
            return null;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = resolver.openInputStream(sourceUri);
            if (inputStream == null) {
                return null;
            }
            outputStream = new FileOutputStream(destinationFile);
            Ref.IntRef read = new Ref.IntRef();
            byte[] bytes = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read into the 1024-byte buffer.
            while ((read.element = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, read.element);
            }
            return Uri.fromFile(destinationFile);
        } catch (FileNotFoundException ignored) {
        } catch (IOException ignored) {
        } finally {
            // A failure while closing is rethrown from this finally block and replaces any pending
            // return value, so it reaches the caller even after a complete copy.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        return null;
    }

    /**
     * Creates custom_stickers/temp under the app's files directory if needed and returns a path
     * named default plus the current time in milliseconds with a .webp suffix. The file itself is
     * not created, and two calls in the same millisecond return the same path.
     */
    public static File createTempStickerFile(Context context) {
        File baseDir = context.getFilesDir();
        File stickersDir = new File(baseDir, "custom_stickers");
        if (!stickersDir.exists()) {
            stickersDir.mkdirs();
        }
        File tempDir = new File(stickersDir, "temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        String filename = "default" + System.currentTimeMillis() + ".webp";
        return new File(tempDir, filename);
    }

    /// Reads all custom sticker files from the sticker storage directory.
    ///
    /// Returns an empty list if the directory doesn't exist or is empty.
    public static final List<File> listCustomStickers(Context context) {
        // The folder is created on first use, so a fresh install lists an empty folder rather than
        // a missing one.
        File stickersDir = new File(context.getFilesDir(), "custom_stickers");
        if (!stickersDir.exists()) {
            stickersDir.mkdirs();
        }
        File[] files = stickersDir.listFiles();
        if (files == null) {
            return EmptyList.INSTANCE;
        }
        List<File> result = new ArrayList<>();
        for (File f : files) {
            // Subfolders such as temp are left out, so only plain files count as stickers.
            if (f.isDirectory()) continue;
            result.add(f);
        }
        return result;
    }

    // Rethrows close failures without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is never checked and any Throwable, checked or not,
        // is thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
