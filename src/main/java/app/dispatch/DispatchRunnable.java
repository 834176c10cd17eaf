/*
 * Converts the app's own request into an OkHttp call and enqueues it on the dispatcher's client,
 * without blocking. A body is built only for methods that accept one, and the request's headers
 * and tag are carried over onto the call. The request joins the in-flight set before its call is
 * enqueued.
 */
package app.dispatch;

import android.os.SystemClock;

import app.network.ByteArrayRequestBody;
import app.network.Dispatcher;
import app.network.Request;
import app.network.ResponseCallback;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Kind 1 sends a request through a dispatcher, on the main thread: the request joins the
 * dispatcher's in-flight set and its call is enqueued on the dispatcher's OkHttp client;
 * ResponseCallback then delivers the result.
 */
public final class DispatchRunnable implements Runnable {

    public final Request request;
    public final int kind;
    public final Dispatcher dispatcher;

    public DispatchRunnable(Request request, int kind, Dispatcher dispatcher) {
        this.request = request;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Request request = this.request;
        RequestBody body = null;
        // Methods that take a body always get one, even when the request has none: an empty byte
        // array with the request's media type. OkHttp rejects a null body for methods such as
        // POST.
        if (request.method.supportsBody()) {
            body = request.body == null
                    ? RequestBody.create(new byte[0], request.contentType.getMediaType())
                    : new ByteArrayRequestBody(request.body, request.contentType.getMediaType());
        }
        Headers.Builder headers = new Headers.Builder();
        if (request.headers != null) {
            for (Map.Entry<String, String> header : ((Map<String, String>) request.headers).entrySet()) {
                headers.add(header.getKey(), header.getValue());
            }
        }
        okhttp3.Request call = new okhttp3.Request.Builder()
                .url(request.url)
                .method(request.method.name(), body)
                .headers(headers.build())
                .tag(request.tag)
                .build();
        // Adding the request before enqueue means it is already in the set whenever
        // ResponseCallback runs.
        dispatcher.inFlightRequests.add(request);
        dispatcher.client.newCall(call).enqueue(new ResponseCallback(dispatcher, SystemClock.uptimeMillis(), request));
    }
}
