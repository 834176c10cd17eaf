/*
 * Adapts a SheetView callback to a LiveData Observer and forwards each changed value to it.
 * Equality and hash code come from the wrapped callback, so two wrappers around equal callbacks
 * count as the same observer.
 */
package com.ixtebex.licenses;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

import util.SheetView;

public final class LicenseCallbackObserver implements Observer, FunctionAdapter {
    public final SheetView callback;

    public LicenseCallbackObserver(SheetView callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Matches only objects that are both an Observer and a FunctionAdapter and whose delegate
     * equals this callback.
     */
    @Override
    public final boolean equals(Object otherObject) {
        if ((otherObject instanceof Observer) && (otherObject instanceof FunctionAdapter)) {
            return callback.equals(((FunctionAdapter) otherObject).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
