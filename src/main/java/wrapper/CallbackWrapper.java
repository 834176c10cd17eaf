package wrapper;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

/**
 * Runs the wrapped callback on the main thread, whichever thread reports completion (billing
 * answers on its own threads).
 */
public final class CallbackWrapper implements Callback {
    public final Callback delegate;

    public CallbackWrapper(Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDone() {
        ThreadChecks.runOnMainThread(this.delegate::onDone);
    }
}
