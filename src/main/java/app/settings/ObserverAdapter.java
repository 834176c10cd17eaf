package app.settings;

/**
 * Wraps a function as an observer. Equality and hash follow the wrapped function, so two adapters
 * around one function count as one observer.
 */
public final class ObserverAdapter implements androidx.lifecycle.m0_2, su.g_2 {
    public final kotlin.jvm.functions.Function1 function;

    public ObserverAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final du.e_2<?> a() {
        return function;
    }

    @Override
    public final void b(Object obj) {
        function.b(obj);
    }

    public final boolean equals(Object object) {
        if ((object instanceof androidx.lifecycle.m0_2) && (object instanceof su.g_2)) {
            return this.function.equals(((su.g_2) object).a());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
