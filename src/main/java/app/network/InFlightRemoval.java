/*
 * Finishes a request on the main thread by removing it from its Dispatcher's in-flight set. It
 * then delivers the Result to the request's onFailure or onSuccess, or drops it when the request
 * was canceled.
 */
package app.network;

import app.keyboard.core.ThreadChecks;
import kotlin.NoWhenBranchMatchedException;

public final class InFlightRemoval implements Runnable {
    public final Dispatcher dispatcher;
    public final Request request;
    public final okhttp3.Call call;
    public final Dispatcher.Result result;

    public InFlightRemoval(okhttp3.Call call, Request request, Dispatcher.Result result, Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.call = call;
        this.result = result;
    }

    @Override
    public void run() {
        if (!ThreadChecks.isMainThread()) {
            throw new IllegalStateException("inFlightRequests can only be modified in main thread");
        }
        // Removal comes before the cancel check, so canceled requests also leave the set.
        this.dispatcher.inFlightRequests.remove(this.request);

        // A call canceled at the OkHttp level counts as canceled here too, so neither callback
        // runs.
        if (this.call.isCanceled()) this.request.canceled = true;
        if (this.request.canceled) return;

        if (this.result instanceof Dispatcher.Result.Failure) {
            final ResponseException exception = ((Dispatcher.Result.Failure) this.result).exception;
            this.request.onFailure.invoke(exception);
        } else if (this.result instanceof Dispatcher.Result.Success) {
            final Object parsed = ((Dispatcher.Result.Success) this.result).value;
            this.request.onSuccess.invoke(parsed);
        } else {
            // Only Success and Failure are handled; any other Result type throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
