/*
 * Passes each accepted value to ThreadChecks.runOnMainThread, whose task then calls the wrapped
 * callback with that value.
 */
package app.keyboard.core;

public final class MainThreadObserver<T> implements MediaCopyCallback<T> {
    public final MediaCopyCallback<T> delegate;

    public MainThreadObserver(final MediaCopyCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(final T t) {
        ThreadChecks.runOnMainThread(() -> this.delegate.accept(t));
    }
}
