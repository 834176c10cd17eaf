/*
 * Adapts a FeatureActionHandler into a LiveData Observer by passing each onChanged value to the
 * handler's invoke. Equality and hashing follow the wrapped handler, so two adapters around equal
 * handlers count as the same observer.
 */
package com.ixtebex.settings.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import app.work.FeatureActionHandler;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final FeatureActionHandler delegate;

    public FunctionObserver(FeatureActionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other object that is both an Observer and a FunctionAdapter is equal when its
        // function delegate equals this handler.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            Function<?> function = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.delegate.equals(function);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
