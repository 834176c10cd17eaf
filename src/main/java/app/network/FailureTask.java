package app.network;

import app.keyboard.core.ThreadChecks;
import errors.ExceptionMapper;
import java.io.IOException;

/**
 * Delayed step for a transport failure: it maps the IOException when it runs, then finishes the
 * request on the main thread.
 */
public final class FailureTask implements ru.a_2 {
    public final Dispatcher dispatcher;
    public final jw.e_2 call;
    public final Request request;
    public final IOException exception;


    public FailureTask(Dispatcher dispatcher, jw.e_2 call, Request request, IOException exception) {
        this.dispatcher = dispatcher;
        this.call = call;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public final Object a() {
        // Mapping happens here, after the delay, not when the failure arrived.
        Dispatcher.Result result = new Dispatcher.Result.Failure<>(ExceptionMapper.wrap(this.exception, this.request));
        ThreadChecks.runOnMainThread(new InFlightRemoval(this.call, this.request, result, this.dispatcher));
        return du.e0_2.a;
    }
}
