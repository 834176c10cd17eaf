/*
 * No-op Function0 returning Unit; PlayerController uses it to reset pendingAction after running
 * it.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
