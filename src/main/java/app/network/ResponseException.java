/*
 * Shared base of the request failures; extending IOException lets them pass wherever IOException
 * is declared.
 */
package app.network;

import java.io.IOException;

public abstract class ResponseException extends IOException
{
    public ResponseException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
