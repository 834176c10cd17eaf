package syrelor;

import kotlin.Unit;

/**
 * Zero-argument action that passes the captured item to onSelect each time it runs.
 */
public final class SelectItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<gd.b, Unit> onSelect;
    public final gd.b item;

    public SelectItemAction(kotlin.jvm.functions.Function1<? super gd.b, Unit> transformer, gd.b clipItem) {
        this.onSelect = (kotlin.jvm.functions.Function1<gd.b, Unit>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object invoke() {
        this.onSelect.b(this.item);
        return Unit.INSTANCE;
    }
}
