package app.network;

import text.MessageFormat;

/**
 * Failure for any 4xx response; statusCode keeps the exact code.
 */
public final class ClientErrorException extends ResponseException
{
    public final int statusCode;


    public ClientErrorException(int statusCode) {
        super(MessageFormat.format("Client error (", statusCode, "): Client error"), null);
        this.statusCode = statusCode;
    }
}
