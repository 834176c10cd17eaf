/*
 * Failure for a non-2xx status outside 400–599, such as "HTTP 302".
 */
package app.network;

public final class HttpException extends ResponseException
{


    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
