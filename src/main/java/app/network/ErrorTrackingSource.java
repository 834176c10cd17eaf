package app.network;

import java.io.IOException;

/**
 * Keeps the last IOException thrown while reading.
 */
public final class ErrorTrackingSource extends xw.m_2 {
    public IOException exception;

    public ErrorTrackingSource(xw.g0_2 source) {
        super(source);
    }

    @Override
    public long M(long byteCount, xw.g_2 sink) throws IOException {
        try {
            // byteCount is not used; each read passes 8192.
            return x.M(8192L, sink);
        } catch (IOException e) {
            // Remembered so a later parse failure can report the read error instead.
            this.exception = e;
            throw e;
        }
    }
}
