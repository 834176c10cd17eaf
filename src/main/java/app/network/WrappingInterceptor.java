/*
 * OkHttp interceptor that lets IOException and OutOfMemoryError pass through unchanged and
 * converts any other throwable from the rest of the chain, so that OkHttp handles it as an
 * ordinary call failure.
 */
package app.network;

import app.appcontext.AppContextHolder;
import java.io.IOException;

public final class WrappingInterceptor implements okhttp3.Interceptor {
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        final okhttp3.Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (final IOException | OutOfMemoryError e) {
            throw e;
        } catch (final Throwable t) {
            // Any other throwable is logged, reported and handed on as an IOException.
            final String host = request.url().host();
            timber.log.Timber.Forest.e(t, "Non-IO throwable host=%s", host);
            final String msg = t.getClass().getName() + ": " + t.getMessage();
            AppContextHolder.crashLogger.log("OkHttp non-IO host=" + host + ": " + msg);
            AppContextHolder.crashLogger.logNonfatal(t);
            // An IllegalStateException with message "x" becomes the IOException "Wrapped
            // IllegalStateException: x", with the original kept as the cause.
            throw new IOException("Wrapped " + t.getClass().getSimpleName() + ": " + t.getMessage(), t);
        }
    }
}
