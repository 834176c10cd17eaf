/*
 * Failure for a 4xx status; 404 gives the message "Client error (404): Client error" with no
 * cause.
 */
package app.network;


public final class ClientErrorException extends ResponseException
{
    public final int statusCode;


    public ClientErrorException(int statusCode) {
        super("Client error (" + statusCode + "): Client error", null);
        this.statusCode = statusCode;
    }
}
