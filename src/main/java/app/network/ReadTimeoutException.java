/*
 * Read-timeout failure; 15000 gives "Read timeout: Failed to read data within 15000ms" and keeps
 * the IOException as the cause.
 */
package app.network;

import java.io.IOException;

public final class ReadTimeoutException extends ResponseException {
    public ReadTimeoutException(long totalTimeoutMs, IOException cause) {
        super("Read timeout: Failed to read data within " + totalTimeoutMs + "ms", cause);
    }
}
