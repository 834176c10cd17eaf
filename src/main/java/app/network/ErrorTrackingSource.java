package app.network;

import java.io.IOException;

/**
 * Keeps the last IOException thrown while reading.
 */
public final class ErrorTrackingSource extends okio.ForwardingSource {
    public IOException exception;

    public ErrorTrackingSource(okio.Source source) {
        super(source);
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        try {
            // byteCount is not used; each read passes 8192.
            return delegate().read(sink, 8192L);
        } catch (IOException e) {
            // Remembered so a later parse failure can report the read error instead.
            this.exception = e;
            throw e;
        }
    }
}
