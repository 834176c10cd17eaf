/*
 * Volley success listener that resumes the suspended fetch with the parser's result. The cast
 * holds because the parser wraps a LoadState.Loaded in its success response.
 */
package app.sticker;

import com.android.volley.Response;

public final class LoadedCallback<T> implements Response.Listener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public LoadedCallback(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResponse(Object obj) {
        this.continuation.resumeWith((LoadState.Loaded) obj);
    }
}
