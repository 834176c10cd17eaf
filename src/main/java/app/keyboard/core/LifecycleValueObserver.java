/*
 * Binds a MediaCopyCallback to a lifecycle. It adds itself as an observer of the owner's lifecycle
 * when built and passes each accepted value to the wrapped callback. On destroy it clears that
 * callback and removes itself, after which accepted values are silently dropped.
 */
package app.keyboard.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleValueObserver<T> implements MediaCopyCallback<T>, DefaultLifecycleObserver {
    public MediaCopyCallback<T> observer;
    public final Lifecycle registry;

    public LifecycleValueObserver(final LifecycleOwner owner, final MediaCopyCallback<T> observer) {
        // The constructor casts the lifecycle to LifecycleRegistry, so owners with any other
        // Lifecycle implementation fail with ClassCastException.
        this.registry = owner.getLifecycle();
        this.observer = observer;
        ((LifecycleRegistry)this.registry).addObserver(this);
    }

    @Override
    public final void accept(final T t) {
        // Read into a local so the null check and the call use the same reference, even if
        // onDestroy clears the field in between.
        final MediaCopyCallback<T> observer = this.observer;
        if (observer != null) {
            observer.accept(t);
        }
    }

    @Override
    public final void onCreate(final LifecycleOwner owner) {
    }

    @Override
    public final void onResume(final LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(final LifecycleOwner owner) {
        this.observer = null;
        this.registry.removeObserver(this);
    }

    @Override
    public final void onStart(final LifecycleOwner owner) {
    }

    @Override
    public final void onStop(final LifecycleOwner owner) {
    }

    @Override
    public final void onPause(final LifecycleOwner owner) {
    }
}
