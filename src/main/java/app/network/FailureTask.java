/*
 * Carries a transport IOException from ResponseCallback.onFailure through Dispatcher.schedule to
 * InFlightRemoval.
 */
package app.network;

import app.keyboard.core.ThreadChecks;
import errors.ExceptionMapper;
import java.io.IOException;

public final class FailureTask implements kotlin.jvm.functions.Function0 {
    public final Dispatcher dispatcher;
    public final okhttp3.Call call;
    public final Request request;
    public final IOException exception;


    public FailureTask(Dispatcher dispatcher, okhttp3.Call call, Request request, IOException exception) {
        this.dispatcher = dispatcher;
        this.call = call;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // ExceptionMapper.wrap turns the IOException into a ResponseException, with the request
        // given, only once the delay ends. The Failure then takes the same removal and callback
        // path as a parsed response.
        Dispatcher.Result result = new Dispatcher.Result.Failure<>(ExceptionMapper.wrap(this.exception, this.request));
        ThreadChecks.runOnMainThread(new InFlightRemoval(this.call, this.request, result, this.dispatcher));
        return kotlin.Unit.INSTANCE;
    }
}
