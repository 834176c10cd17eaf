package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import timber.log.Timber;

/**
 * Failure of a fire-and-forget analytics request; nothing retries beyond the request's own retry
 * policy, so it is only logged.
 */
public final class ErrorCallback implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Timber.Forest.e(error, "analytics request failed", new Object[0]);
    }
}
