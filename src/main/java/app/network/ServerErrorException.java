/*
 * Failure for a 5xx status; 503 gives "Server error (503): Server error" with no cause.
 */
package app.network;


public final class ServerErrorException extends ResponseException
{
    public final int statusCode;

    public ServerErrorException(int statusCode)
    {
        super("Server error (" + statusCode + "): Server error", (Throwable)null);
        this.statusCode = statusCode;
    }

}
