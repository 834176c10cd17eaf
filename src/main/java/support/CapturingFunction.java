package support;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda capturing a list (kind 2, as LoadLicensesAction builds it): each value passed in is added
 * to that list.
 */
public final class CapturingFunction implements Function1 {
    public final int kind;

    public final Object captured;

    public CapturingFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        ((List) captured).add(obj);
        return Unit.INSTANCE;
    }
}
