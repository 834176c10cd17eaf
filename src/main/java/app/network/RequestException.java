/*
 * ResponseException whose message and cause pass through unchanged.
 */
package app.network;

public final class RequestException extends ResponseException
{


    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
