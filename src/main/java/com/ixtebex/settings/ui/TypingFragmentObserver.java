/*
 * Adapts a SettingsEventCallback to a LiveData Observer, passing each value from onChanged
 * straight to the callback. Through FunctionAdapter, equals and hashCode are based on the wrapped
 * callback, so two adapters around the same callback compare equal and hash alike.
 */
package com.ixtebex.settings.ui;

import androidx.lifecycle.Observer;

import app.ui.actions.SettingsEventCallback;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class TypingFragmentObserver
        implements Observer, FunctionAdapter {
    public final SettingsEventCallback callback;

    public TypingFragmentObserver(
            SettingsEventCallback settingsEventCallback) {
        this.callback = settingsEventCallback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // Exposes the wrapped callback so that equals on another adapter can compare against it.
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, and then only the delegates
     * are compared. For example, two adapters built from the same callback are equal, while an
     * adapter around a different callback is equal only if SettingsEventCallback.equals says so.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer
                && other instanceof FunctionAdapter) {
            return callback.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the callback's hash to stay consistent with equals.
        return callback.hashCode();
    }
}
