package app.net.json;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import kotlin.jvm.functions.Function2;

/**
 * Volley GET whose Response the given parser makes from the raw response and the charset its
 * headers name; a parser that throws gives a ParseError.
 */
public final class JsonRequest<T> extends Request<T> {

    public final Response.Listener<T> listener;
    public final Function2<? super NetworkResponse, ? super String, ?> parser;

    public JsonRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
            Function2<? super NetworkResponse, ? super String, ?> parser) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
        this.parser = parser;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return (Response<T>) parser.invoke(response, HttpHeaderParser.parseCharset(response.headers));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
