package callbacks;

import com.android.volley.Response;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Answer of a fire-and-forget analytics request; nothing waits for it, so it is only logged.
 */
public final class ResponseCallback implements Response.Listener<JSONObject> {

    @Override
    public final void onResponse(JSONObject response) {
        Timber.Forest.d("analytics request sent: %s", response);
    }
}
