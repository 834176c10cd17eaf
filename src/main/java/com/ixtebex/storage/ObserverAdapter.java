/*
 * Wraps a StorageStateObserver function so it can observe androidx LiveData: each onChanged value
 * is passed to the function's invoke. Equality and hashing go to the wrapped function, so any
 * Observer that is also a FunctionAdapter compares equal when its delegate equals this one's.
 */
package com.ixtebex.storage;

import androidx.lifecycle.Observer;

import storage.StorageStateObserver;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final StorageStateObserver observer;

    public ObserverAdapter(StorageStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final void onChanged(Object value) {
        this.observer.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function it = ((FunctionAdapter) other).getFunctionDelegate();
            return this.observer.equals(it);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.observer.hashCode();
    }
}
