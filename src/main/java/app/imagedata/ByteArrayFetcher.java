/*
 * Wraps a byte array as an engine Resource: the length is the array size, get returns the same
 * array instance, and release does nothing.
 */
package app.imagedata;

import com.google.android.gms.internal.mlkit_vision_digital_ink.i60;

import engine.Resource;

public final class ByteArrayFetcher implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayFetcher(byte[] bytes) {
        i60.d("Argument must not be null", bytes);
        this.bytes = bytes;
    }

    @Override
    public final int getLength() {
        return bytes.length;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override
    public final Object get() {
        return bytes;
    }
}
