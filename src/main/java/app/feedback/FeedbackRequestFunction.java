/*
 * Volley response parser for a request whose body is not used. It checks both inputs for null,
 * builds cache metadata from the response headers, and returns a success that carries a null
 * result with that cache entry.
 */
package app.feedback;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixtebex.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function2;

public final class FeedbackRequestFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NetworkResponse response = (NetworkResponse) obj;
        String str = (String) obj2;
        int initMarker = FeedbackActivity.initMarker;
        // getClass throws NullPointerException on null, so these two calls act as non-null checks
        // on both arguments.
        response.getClass();
        str.getClass();
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(null, cacheEntry);
    }
}
