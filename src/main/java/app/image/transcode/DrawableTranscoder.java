/*
 * Turns a drawable resource into bytes by choosing a transcoder from the drawable's runtime type.
 * A BitmapDrawable's bitmap is wrapped with the bitmap pool and sent to the JPEG transcoder. A
 * cb.c_2 drawable goes to the GIF transcoder together with the original resource. Any other
 * drawable yields null.
 */
package app.image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import pa.i_2;

import ra.w_2;

public final class DrawableTranscoder implements Transcoder<Drawable, byte[]> {
    public final sa.c_2 bitmapPool;
    public final BitmapToBytesTranscoder bitmapTranscoder;
    public final GifDrawableTranscoder gifTranscoder;

    public DrawableTranscoder(sa.c_2 bitmapPool, BitmapToBytesTranscoder bitmapTranscoder, GifDrawableTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final w_2<byte[]> transcode(w_2<Drawable> toTranscode, i_2 options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            ya.d_2 bitmapResource = ya.d_2.e(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool);
            return this.bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof cb.c_2) {
            return this.gifTranscoder.transcode(toTranscode, options);
        } else {
            return null;
        }
    }
}
