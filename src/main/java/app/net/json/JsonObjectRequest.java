package app.net.json;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request that sends a map as a JSON object and answers with the JSON object the server
 * returns. Extra headers (for example the Supabase key headers) are sent when given. When
 * parseResponse is false, an empty answer (as a Supabase insert gives) counts as success with an
 * empty object.
 */
public final class JsonObjectRequest extends JsonRequest<JSONObject> {

    public final Map<String, String> headers;
    public final boolean parseResponse;

    public JsonObjectRequest(int method, String url, Map body, Response.Listener listener,
            Response.ErrorListener errorListener, Map headers, boolean parseResponse) {
        super(method, url, body == null ? null : new JSONObject(body).toString(), listener, errorListener);
        this.headers = headers;
        this.parseResponse = parseResponse;
    }

    /**
     * Kotlin default arguments: bit 32 of defaults leaves out the headers, bit 64 keeps
     * parseResponse on.
     */
    public JsonObjectRequest(int method, String url, Map body, Response.Listener listener,
            Response.ErrorListener errorListener, Map headers, int defaults) {
        this(method, url, body, listener, errorListener, (defaults & 32) != 0 ? null : headers,
                (defaults & 64) != 0);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)));
            JSONObject result = !parseResponse && text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
