/*
 * Forwards onDone to a delegate Callback only while the owner's lifecycle is alive. It registers
 * with that lifecycle on construction. On destroy it drops the delegate and unregisters, so later
 * onDone calls do nothing and this object no longer references the delegate; the other lifecycle
 * hooks are empty.
 */
package app.keyboard.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleCallbackObserver implements Callback, DefaultLifecycleObserver {
    public Callback delegate;
    public final Lifecycle registry;

    public LifecycleCallbackObserver(final LifecycleOwner owner, final Callback delegate) {
        // The owner's lifecycle must be a LifecycleRegistry, because it is cast to one to add this
        // observer; any other implementation makes construction throw ClassCastException.
        this.registry = owner.getLifecycle();
        this.delegate = delegate;
        ((LifecycleRegistry)this.registry).addObserver(this);
    }

    @Override
    public final void onDone() {
        final Callback delegate = this.delegate;
        if (delegate != null) {
            delegate.onDone();
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(final LifecycleOwner owner) {
        this.delegate = null;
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
