/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each value straight to the function.
 */
package app.settings;

public final class ObserverAdapter implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public ObserverAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode uses the function's
     * hash, so equal adapters hash alike. Anything that is not both an Observer and a
     * FunctionAdapter is unequal.
     */
    public final boolean equals(Object object) {
        if ((object instanceof androidx.lifecycle.Observer) && (object instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return this.function.equals(((kotlin.jvm.internal.FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
