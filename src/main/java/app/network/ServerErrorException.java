package app.network;

import text.MessageFormat;

/**
 * Failure for any 5xx response; statusCode keeps the exact code.
 */
public final class ServerErrorException extends ResponseException
{
    public final int statusCode;

    public ServerErrorException(int statusCode)
    {
        super(MessageFormat.format("Server error (", statusCode, "): Server error"), (Throwable)null);
        this.statusCode = statusCode;
    }

}
