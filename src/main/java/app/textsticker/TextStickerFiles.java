/*
 * Writes text sticker bitmaps as 512x512 WebP files in a "text_stickers" folder inside the app's
 * files directory. The folder is created when it is missing.
 */
package app.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.appcontext.AppContextHolder;
import ixvolor.IxvoLor;

import com.ixtebex.stickers.utils.WebpUtils;

import java.io.File;
import java.io.IOException;

public final class TextStickerFiles {

    public static final File getTextStickersDir(Context context) {
        File stickerDir = new File(context.getFilesDir(), "text_stickers");
        if (!stickerDir.exists()) {
            // The result of mkdirs is not checked, so a directory that cannot be created only
            // shows up when the file is written.
            stickerDir.mkdirs();
        }
        return stickerDir;
    }

    public static File saveAsWebp(Context context, Bitmap originalBitmap) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int dim = Math.max(height, width);

        // A newly created ARGB_8888 bitmap is fully transparent, so the padding around the
        // centered image stays clear. For example, a 300x100 bitmap gives dim 300, left 0 and top
        // 100.
        Bitmap squareBitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(squareBitmap);
        int left = (dim - width) / 2;
        int top = (dim - height) / 2;
        canvas.drawBitmap(originalBitmap, left, top, null);

        // Passing false turns off filtering, so the resize picks nearest pixels instead of
        // smoothing them.
        Bitmap optimizedBitmap = Bitmap.createScaledBitmap(squareBitmap, 512, 512, false);

        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond would use the same file.
        File file = new File(getTextStickersDir(context), System.currentTimeMillis() + ".webp");
        try {
            file.createNewFile();
            WebpUtils.saveWebp(optimizedBitmap, file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();

            // Report when saving fails
            AppContextHolder.crashLogger.logNonfatal(e);
            IxvoLor.show(2132083419);
            // A failed write removes the partly written file. Callers must handle the null result.
            file.delete();
            return null;
        }
    }
}
