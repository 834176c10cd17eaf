package analytics3;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.ixtebex.settings.SettingsStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one analytics record to the analytics backend: who sends it (installation and Android id)
 * and the screen it comes from.
 */
public final class AnalyticsRequest extends JsonObjectRequest {

    public AnalyticsRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
            String from) {
        super(Method.POST, url, body(from), listener, errorListener);
    }

    private static JSONObject body(String from) {
        JSONObject body = new JSONObject();
        try {
            body.put("installation_id", SettingsStore.INSTANCE.getInstallationId());
            body.put("android_id", SettingsStore.INSTANCE.getAndroidId());
            body.put("from", from);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }
}
