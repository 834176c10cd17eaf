package syrelor;

import kotlin.Unit;

/**
 * Zero-argument action that passes the captured item to onDismiss. LazyItemContent builds it from
 * its onMore callback.
 */
public final class DismissItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<gd.b, Unit> onDismiss;
    public final gd.b item;

    public DismissItemAction(kotlin.jvm.functions.Function1<? super gd.b, Unit> transformer, gd.b clipItem) {
        this.onDismiss = (kotlin.jvm.functions.Function1<gd.b, Unit>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.b(this.item);
        return Unit.INSTANCE;
    }
}
