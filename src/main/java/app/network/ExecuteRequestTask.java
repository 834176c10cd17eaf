/*
 * Carries a finished Result from ResponseCallback.onResponse through Dispatcher.schedule to
 * InFlightRemoval. When the delay ends, invoke hands an InFlightRemoval to
 * ThreadChecks.runOnMainThread, where the request leaves the in-flight set and its callback runs.
 */
package app.network;

import app.keyboard.core.ThreadChecks;

public final class ExecuteRequestTask implements kotlin.jvm.functions.Function0 {
    public final Dispatcher dispatcher;
    public final okhttp3.Call call;
    public final Request request;
    public final Dispatcher.Result result;

    public ExecuteRequestTask(okhttp3.Call call, Request request, Dispatcher.Result result, Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.call = call;
        this.request = request;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        ThreadChecks.runOnMainThread(new InFlightRemoval(this.call, this.request
                , this.result, this.dispatcher));
        return kotlin.Unit.INSTANCE;
    }
}
