/*
 * Failure for a missing, canceled or unparsable response body.
 */
package app.network;

public final class ParsingException extends ResponseException {


    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Prefixes "Parsing error: " to the message; the two-argument form keeps the message as given.
     */
    public ParsingException(String message) {
        super("Parsing error: ".concat(message), null);
    }
}
