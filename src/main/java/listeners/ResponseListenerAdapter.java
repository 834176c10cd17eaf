/*
 * Passes each Volley success response, untyped and unchanged, to the wrapped Kotlin function and
 * drops whatever it returns.
 */
package listeners;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;

/** Hands a Volley response to a Kotlin function. */
public final class ResponseListenerAdapter implements Response.Listener<Object> {
    public final Function1<Object, ?> onResponse;

    public ResponseListenerAdapter(Function1 onResponse) {
        this.onResponse = onResponse;
    }

    @Override
    public void onResponse(Object response) {
        // Failed requests never arrive here, since Volley sends them to a separate error listener.
        onResponse.invoke(response);
    }
}
