/*
 * Serves two separate roles. As a Transcoder, it copies the bytes held inside a cb.c_2 drawable
 * into a za.b resource. As a j0_2, its zza_2 returns w0() of the value from g5_2.y. A shared
 * instance and a static null check that reports through ErrorReporter sit alongside.
 */
package app.image.transcode;

import errors.ErrorReporter;

import com.google.android.gms.internal.measurement.g5_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pa.i_2;

import ra.w_2;

import analytics4.j0_2;
import analytics4.r0_2;

public final class GifDrawableTranscoder implements Transcoder, j0_2 {
    public static final GifDrawableTranscoder instance = new GifDrawableTranscoder();

    public static void checkProvidedNotNull(Object value) {
        if (value != null) {
            return;
        }
        ErrorReporter.report("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public w_2 transcode(w_2 resource, i_2 options) {
        ByteBuffer byteBuffer = ((cb.c_2) resource.get()).x.a.a.d.asReadOnlyBuffer();
        AtomicReference bufferRef = lb.a_2.a;
        lb.a_2.b backingArray;
        // array() and arrayOffset() throw on a read-only buffer, so both checks must pass before
        // either is called.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            backingArray = new lb.a_2.b(array, arrayOffset, limit);
        } else {
            backingArray = null;
        }
        byte[] bytes;
        // The backing array is reused only when it covers the whole buffer; otherwise the content is copied.
        if (backingArray != null && backingArray.a == 0 && backingArray.b == backingArray.c.length) {
            bytes = byteBuffer.array();
        } else {
            // The copy is rewound to 0 and read up to its limit, so a buffer with limit 4096
            // yields a new 4096-byte array whatever the original's current position.
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new za.b(bytes);
    }

    @Override
    public Object zza_2() {
        List keys = r0_2.a;
        return g5_2.y.get().w0();
    }
}
