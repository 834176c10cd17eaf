/*
 * Turns an OkHttp response or transport failure into a Dispatcher.Result for one Request.
 * onResponse classifies the status, parses a 2xx body with the request's parser and schedules an
 * ExecuteRequestTask, while onFailure schedules a FailureTask. Both go through Dispatcher.schedule
 * with readTimeout, so delivery waits until that many ms have passed since startTime.
 */
package app.network;

import errors.ExceptionMapper;
import okio.Okio;
import java.io.IOException;
import java.util.Objects;

public final class ResponseCallback implements okhttp3.Callback {
    public final Dispatcher dispatcher;
    public final long startTime;
    public final Request<Object> request;

    public ResponseCallback(Dispatcher dispatcher, long startTime, Request<Object> request) {
        this.dispatcher = dispatcher;
        this.startTime = startTime;
        this.request = request;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // Try-with-resources closes the response and its body after parsing and scheduling,
        // whichever branch runs.
        try (response) {
            int code = response.code();
            okhttp3.ResponseBody body = response.body();
            boolean success = code >= 200 && code < 300;
            Dispatcher.Result result;

            if (!success) {
                // 404 gives a ClientErrorException and 503 a ServerErrorException; any other
                // non-2xx code, such as 302, gives HttpException "HTTP 302".
                ResponseException error = code >= 400 && code < 500 ? (new ClientErrorException(code)) : (code >= 500 && code < 600 ? (new ServerErrorException(code)) : (new HttpException("HTTP " + code, null)));
                result = new Dispatcher.Result.Failure<>(error);
            } else if (body == null) {
                result = new Dispatcher.Result.Failure<>(new ParsingException("Response was null"));
            } else if (this.request.canceled) {
                // A request canceled before parsing skips the parser, and InFlightRemoval will
                // drop this result anyway.
                result = new Dispatcher.Result.Failure<>(new ParsingException("Cancelled"));
            } else {
                // ErrorTrackingSource records an IOException from reading the body, so the catch
                // below can tell a read failure from a bad payload.
                ErrorTrackingSource source = new ErrorTrackingSource(Objects.requireNonNull(body.source()));

                try {
                    Object parsed = this.request.responseParser.invoke(Okio.buffer(source));
                    result = new Dispatcher.Result.Success<>(parsed);
                } catch (Exception parseException) {
                    // A read failure of the body wins over the parser's own error.
                    ResponseException readError = null;
                    IOException sourceError = source.exception;
                    if (sourceError != null) {
                        readError = ExceptionMapper.wrap(sourceError, this.request);
                    }
                    // The two-argument ParsingException adds no prefix, so it is added here,
                    // giving "Parsing error: Failed to parse response".
                    result = readError == null
                            ? new Dispatcher.Result.Failure<>(new ParsingException("Parsing error: ".concat("Failed to parse response"), parseException))
                            : new Dispatcher.Result.Failure<>(readError);
                }
            }

            Dispatcher.schedule(this.dispatcher, this.startTime, this.request.readTimeout, new ExecuteRequestTask(call, this.request, result, this.dispatcher));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        Dispatcher.schedule(this.dispatcher, this.startTime, this.request.readTimeout, new FailureTask(this.dispatcher, call, this.request, exception));
    }
}
