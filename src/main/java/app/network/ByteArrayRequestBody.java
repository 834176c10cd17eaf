package app.network;

import ui.widgets.FunctionAdapter;

/**
 * Sends a Body as one byte array; the reported length and the written bytes come from the same
 * content value.
 */
public final class ByteArrayRequestBody extends androidx.datastore.preferences.protobuf.g_2 {
    public final jw.u_2 contentType;
    public final du.s_2 content;

    public ByteArrayRequestBody(
            final Request.Body body,
            final jw.u_2 contentType
    ) {
        this.contentType = contentType;
        this.content = new du.s_2<>(
                new FunctionAdapter(2, body)
        );
    }

    @Override
    public long i0() {
        return ((byte[]) this.content.getValue()).length;
    }

    @Override
    public jw.u_2 j0() {
        return this.contentType;
    }

    @Override
    public void K0(xw.z_2 sink) {
        // Writes the whole array in one call, starting at offset 0.
        sink.write((byte[]) this.content.getValue(), 0, ((byte[]) this.content.getValue()).length);
    }
}
