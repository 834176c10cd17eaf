package app.sticker;

import app.appcontext.AppContextHolder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallback implements Response.ErrorListener {
    public final jv.j continuation;

    public ErrorCallback(jv.j cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    /**
     * Every Volley error ends the fetch with ErrorRetry. Only ja.m_2 errors are also logged as
     * non-fatal crashes.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof ja.m_2) {
            AppContextHolder.crashLogger.logNonfatal(volleyError);
        }
        volleyError.printStackTrace();
        this.continuation.g(LoadState.ErrorRetry.INSTANCE);
    }
}
