/*
 * Lets a ByteBuffer be read again from its start: each rewindAndGet sets the position back to zero
 * and returns the same buffer, and the nested factory builds one rewinder for each buffer.
 */
package app.imagedata;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinds {@link ByteBuffer} prior to reading.
 */
public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    /**
     * Only the position is reset; the limit is unchanged. The cast to Buffer binds the call to
     * Buffer.position(int) rather than to the ByteBuffer override added in newer Java versions.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // ByteBuffer doesn't have anything to cleanup.
    }

    public static final class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
