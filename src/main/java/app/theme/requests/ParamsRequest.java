/*
 * Volley StringRequest sent with method 1, POST in Volley's Request.Method. getParams returns the
 * same map given to the constructor as the form body.
 */
package app.theme.requests;

import app.net.callbacks.ResponseListener;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class ParamsRequest extends StringRequest {
    public final HashMap<String, String> params;

    public ParamsRequest(HashMap hashMap, String str, ResponseListener responseListener, Response.ErrorListener themeDeleteAction) {
        super(1, str, responseListener, themeDeleteAction);
        this.params = hashMap;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }
}
