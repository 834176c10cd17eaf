/*
 * Failure callback that ignores the Throwable and marks the captured request as canceled, doing
 * nothing when the request is null; it always returns Unit.
 */
package app.gifs2;

import app.network.Request;

import com.ixtebex.gifs.gifex.source.klipy.model.KlipyResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class KlipyErrorHandler implements Function1 {
    public final Request<KlipyResponse> request;

    public KlipyErrorHandler(Request request) { this.request = request; }

    @Override
    public final Object invoke(Object arg) {
        Throwable it = (Throwable) arg;
        Request<KlipyResponse> req = request;
        if (req != null) req.canceled = true;
        return Unit.INSTANCE;
    }
}
