/*
 * Turns an input stream into a GIF resource. handles() accepts a stream only when animation is not
 * disabled in the options and the header parsers report GIF. decode() then reads the whole stream
 * into memory, wraps it in a ByteBuffer and hands it, with the requested size and options, to the
 * ByteBufferGifDecoder.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pa.Options;
import pa.ResourceDecoder;

import ra.Resource;

import sa.ArrayPool;

/** Decodes gifs from input streams. */
public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder gifDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        InputStream is = (InputStream) source;
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        byte[] data;
        try {
            int nRead;
            byte[] chunk = new byte[bufferSize];
            // Copies until read() returns -1. For example, a 40000-byte stream whose reads each
            // fill the chunk takes 16384, 16384 and 7232 bytes; the output buffer grows past its
            // 16 KiB start as needed.
            while ((nRead = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, nRead);
            }
            buffer.flush();
            data = buffer.toByteArray();
        } catch (IOException e) {
            // A read failure is logged only when WARN is loggable for this tag. The method then
            // returns null instead of throwing.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }


    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream is = (InputStream) source;
        // The disable-animation check comes first, so when it is set the header parsers never
        // touch the stream.
        return !options.get(GifOptions.disableAnimation).booleanValue()
                && ImageHeaderParserUtils.getType(parsers, is, byteArrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }
}
