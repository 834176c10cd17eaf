/*
 * A callback that does nothing and returns Unit, passed to dispatch where no follow-up work is
 * wanted.
 */
package app.evnefen.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
