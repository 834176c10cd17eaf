/*
 * A LiveData observer that passes each changed value to a DispatchLambda and exposes that lambda
 * as its function delegate.
 */
package app.home;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final DispatchLambda function;

    public FunctionObserver(DispatchLambda dispatchLambda) {
        this.function = dispatchLambda;
    }

    @Override // jvminternal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes by the wrapped function, so two wrappers around equal lambdas count as the
        // same observer; objects that are not both Observer and FunctionAdapter never match.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
