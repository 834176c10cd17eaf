package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A remote config refresh callback that nobody waits on: SetupLoader passes it (kind 1, no
 * target) when setup completes at once, so the fetch status it receives is dropped.
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object status) {
        return Unit.INSTANCE;
    }
}
