/*
 * Writes the bitmap and hands off the callback in strict order: the callback, wrapped as
 * DispatchRunnable case 0, is posted only after saveWebp returns, and an exception from saveWebp
 * means it is never posted.
 */
package app.stickers.custom;

import android.graphics.Bitmap;

import app.keyboard.core.ThreadChecks;

import kotlin.jvm.functions.Function0;

import com.ixtebex.stickers.utils.WebpUtils;

import java.io.File;

/** Saves a bitmap as a webp file, then posts the callback through {@link ThreadChecks}. */
public final class WebpSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final File outputFile;
    public final Function0 callback;

    public WebpSaveTask(Bitmap bitmap, File outputFile, Function0 callback) {
        this.bitmap = bitmap;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    public final void run() {
        WebpUtils.saveWebp(bitmap, outputFile);
        ThreadChecks.post(new DispatchRunnable(0, callback));
    }
}
