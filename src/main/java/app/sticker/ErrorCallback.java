/*
 * Volley error listener that turns any failed sticker request into the retryable error state, so
 * the waiting coroutine gets a LoadState and not an exception.
 */
package app.sticker;

import app.appcontext.AppContextHolder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallback implements Response.ErrorListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ErrorCallback(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Parse errors are also reported as non-fatal before the stack trace is printed and the
        // fetch is resumed.
        if (volleyError instanceof com.android.volley.ParseError) {
            AppContextHolder.crashLogger.logNonfatal(volleyError);
        }
        volleyError.printStackTrace();
        this.continuation.resumeWith(LoadState.ErrorRetry.INSTANCE);
    }
}
