package errors;

import app.network.ReadTimeoutException;
import app.network.Request;
import app.network.RequestException;
import app.network.ResponseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Turns a transport failure of a request into the app's ResponseException: a socket timeout
 * becomes a ReadTimeoutException over the request's read budget, an exception that already is a
 * ResponseException stays as it is, anything else becomes a RequestException.
 */
public final class ExceptionMapper {

    private ExceptionMapper() {
    }

    public static ResponseException wrap(IOException exception, Request request) {
        if (exception instanceof ResponseException) {
            return (ResponseException) exception;
        }
        if (exception instanceof SocketTimeoutException) {
            return new ReadTimeoutException(request.readTimeout, exception);
        }
        return new RequestException(exception.getMessage(), exception);
    }
}
