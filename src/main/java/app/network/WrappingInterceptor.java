package app.network;

import app.appcontext.AppContextHolder;
import java.io.IOException;

/**
 * IOException and OutOfMemoryError pass through unchanged; any other throwable from the chain
 * leaves as an IOException.
 */
public final class WrappingInterceptor implements jw.t_2 {
    @Override
    public jw.b0_2 a(ow.f_2 chain) throws IOException {
        final jw.y_2 request = chain.e;
        try {
            return chain.c(request);
        } catch (final IOException | OutOfMemoryError e) {
            throw e;
        } catch (final Throwable t) {
            // Any other throwable is logged, reported and handed on as an IOException.
            final String host = request.a.d;
            zw.a_2.a.f(t, "Non-IO throwable host=%s", host);
            final String msg = t.getClass().getName() + ": " + t.getMessage();
            AppContextHolder.crashlytics.a.log("OkHttp non-IO host=" + host + ": " + msg);
            AppContextHolder.crashlytics.b(t);
            // The original throwable is kept as the cause.
            throw new IOException("Wrapped " + t.getClass().getSimpleName() + ": " + t.getMessage(), t);
        }
    }
}
