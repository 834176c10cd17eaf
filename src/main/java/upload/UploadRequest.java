package upload;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Puts the sticker bytes to the upload URL that the stats server handed out; the answer's status
 * is all that is read.
 */
public final class UploadRequest extends Request<NetworkResponse> {
    public final byte[] bytes;
    public final Response.Listener<NetworkResponse> listener;

    public UploadRequest(String url, byte[] bytes, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.PUT, url, errorListener);
        this.bytes = bytes;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "image/webp";
    }

    @Override
    public byte[] getBody() {
        return bytes;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
