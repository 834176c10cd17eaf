package app.image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

/**
 * A Glide image transformation that limits an image's aspect ratio
 * by resizing it vertically.
 *
 * <p>The {@link #c} method leaves the width of {@code srcBitmap} unchanged, and resizes vertically
 * to fit the minimum or maximum aspect ratio. The effect is to ensure the aspect ratio of the result
 * is between the maximum aspect ratio and the minimum aspect ratio.
 */
public final class AspectRatioLimitTransform extends BitmapTransformation {

    public final float minAspectRatio;

    public final float maxAspectRatio;

    public final String cacheKey =
            "com.ixtebex.clipboard.mediaclip.AspectRatioLimitedTransformation";

    public final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    /**
     * Bit 0 of flags removes the lower limit (minimum 0). Otherwise the minimum is 1, so images
     * taller than wide are cut to a square. The maximum is never finite here, so only the lower
     * limit can change an image.
     */
    public AspectRatioLimitTransform(int flags) {
        this.minAspectRatio = (flags & 1) != 0 ? 0f : 1f;
        this.maxAspectRatio = Float.MAX_VALUE;
    }

    /**
     * The key bytes plus both limits as two 4-byte floats (8 bytes), so transforms with different
     * limits get different cache entries. Keep this in step with equals and hashCode.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        messageDigest.update(
                ByteBuffer.allocate(8).putFloat(minAspectRatio).putFloat(maxAspectRatio).array());
    }

    @Override
    public Bitmap transform(
            BitmapPool pool, Bitmap srcBitmap, int outWidth, int outHeight) {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        float aspectRatio = (float) srcWidth / srcHeight;
        if (!(aspectRatio <= maxAspectRatio && minAspectRatio <= aspectRatio)) {
            // When ratio > maxAR, we need to increase the height to get ratio == maxAR, so we round
            // up: ratio > maxAR <=> width/height > maxAR <=> width > maxAR * height,
            //     so height = ceil(width / maxAR)
            // When ratio < minAR, we need to decrease the height to get ratio == minAR, so we round
            // down: ratio < minAR <=> width/height < minAR <=> width < minAR * height,
            //     so height = floor(width / minAR)
            float destHeight =
                    (aspectRatio < minAspectRatio)
                            ? (float) Math.floor(srcWidth / minAspectRatio)
                            : (float) Math.ceil(srcWidth / maxAspectRatio);
            // The width is kept and only the height changes. Example: a 300x600 source has ratio
            // 0.5 < 1, so the height becomes floor(300 / 1) = 300.
            return TransformationUtils.centerCrop(pool, srcBitmap, srcWidth, (int) destHeight);
        } else {
            // Within limits the source bitmap is returned as is; outWidth and outHeight are not
            // used.
            return srcBitmap;
        }
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof AspectRatioLimitTransform)
                && ((AspectRatioLimitTransform) o).minAspectRatio == minAspectRatio
                && ((AspectRatioLimitTransform) o).maxAspectRatio == maxAspectRatio;
    }

    /**
     * Built from the same limits that equals compares, plus the constant cache key.
     */
    @Override
    public int hashCode() {
        return Util.hashCode(
                Float.floatToIntBits(maxAspectRatio),
                Util.hashCode(
                        cacheKey.hashCode(),
                        Util.hashCode(Float.floatToIntBits(minAspectRatio), 17)));
    }
}
