/*
 * Sends a request body whose bytes are produced once, on first use, from a Request.Body, and
 * reports the given media type as the content type.
 */
package app.network;

import ui.widgets.FunctionAdapter;

public final class ByteArrayRequestBody extends okhttp3.RequestBody {
    public final okhttp3.MediaType contentType;
    public final kotlin.Lazy content;

    public ByteArrayRequestBody(
            final Request.Body body,
            final okhttp3.MediaType contentType
    ) {
        this.contentType = contentType;
        // The lazy keeps length and written bytes in step: contentLength and every writeTo,
        // including a repeated one, see the same array.
        this.content = kotlin.LazyKt.lazy(
                new FunctionAdapter(2, body)
        );
    }

    @Override
    public long contentLength() {
        return ((byte[]) this.content.getValue()).length;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        sink.write((byte[]) this.content.getValue(), 0, ((byte[]) this.content.getValue()).length);
    }
}
