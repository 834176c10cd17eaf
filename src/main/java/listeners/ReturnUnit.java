/*
 * Function0 that does nothing and returns Unit.
 */
package listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReturnUnit implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
