/*
 * Glide bitmap transformation that paints the source image through a path made of a half-oval cap
 * joined to two rectangles, leaving the rest of a bitmap of the same size unpainted. transform
 * builds the path with createManglishPath and fills it with a shader over the source. The fixed ID
 * bytes, the class-only equals and the constant hashCode make every instance count as the same
 * transformation for caching.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Clips a bitmap to a rectangle whose top-left corner is rounded by a half oval.
 */
public final class ShapeCropTransformation extends BitmapTransformation {
    /**
     * These bytes are the whole disk cache key, so changing the string makes earlier cached
     * results stop matching.
     */
    public static final byte[] ID =
            "com.ixtebex.stickers.types.assetsticker.ManglishStickerTransformation".getBytes(
                    Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    protected final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The result keeps the source width and height, and ARGB_8888 gives it an alpha channel
        // for the area outside the path.
        Bitmap croppedBitmap =
                bitmapPool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader =
                new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        float width = w;
        float height = h;
        Path path = createManglishPath(width, height);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        return croppedBitmap;
    }

    private Path createManglishPath(float width, float height) {
        Path path = new Path();
        path.moveTo(0, height / 2f);
        // Draws the top half of an oval spanning x 0 to 2w/5 and y h/8.6 to h, swept clockwise
        // from its left point to its right. Because forceMoveTo is false, a line first joins (0,
        // h/2) to the arc's start. For a 100 by 86 bitmap, the oval spans x 0 to 40 and y 10 to
        // 86, peaking at (20, 10).
        path.arcTo(new RectF(/*left=*/0, height / 8.6f, 2 * (width / 5f), height),
                180,
                180,
                false);
        // Starts at the oval's centre line x = w/5 and at its top height, so the cap runs into a
        // flat top edge; in the example it spans x 20 to 100 and y 10 to 86.
        path.addRect(new RectF(width / 5f, height / 8.6f, width, height), Path.Direction.CW);
        // Fills the lower half across the full width (y 43 to 86 in the example), which covers the
        // bottom-left area beneath the arc.
        path.addRect(new RectF(0, height / 2f, width, height), Path.Direction.CW);
        path.close();
        return path;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ShapeCropTransformation);
    }

    @Override
    public final int hashCode() {
        return 1357419535;
    }
}
