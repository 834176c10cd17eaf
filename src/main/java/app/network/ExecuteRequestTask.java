package app.network;

import app.keyboard.core.ThreadChecks;

/**
 * Delayed step for a finished response: it hands the prepared result to InFlightRemoval on the
 * main thread.
 */
public final class ExecuteRequestTask implements ru.a_2 {
    public final Dispatcher dispatcher;
    public final jw.e_2 call;
    public final Request request;
    public final Dispatcher.Result result;

    public ExecuteRequestTask(jw.e_2 call, Request request, Dispatcher.Result result, Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.call = call;
        this.request = request;
        this.result = result;
    }

    @Override
    public final Object a() {
        ThreadChecks.runOnMainThread(new InFlightRemoval(this.call, this.request
                , this.result, this.dispatcher));
        return du.e0_2.a;
    }
}
