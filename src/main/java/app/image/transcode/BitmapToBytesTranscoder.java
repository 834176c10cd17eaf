/*
 * Encodes the bitmap held by a resource as JPEG at quality 100 into memory, calls c() on the
 * source resource, and returns the bytes wrapped in a new za.b resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import pa.i_2;

import ra.w_2;

public final class BitmapToBytesTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final w_2<byte[]> transcode(w_2<Bitmap> toTranscode, i_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(this.format, this.quality, os);
        toTranscode.c();
        return new za.b(os.toByteArray());
    }
}
