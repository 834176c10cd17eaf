package syrelor;

import du.e0_2;

/**
 * Zero-argument action that passes the captured item to onDismiss. LazyItemContent builds it from
 * its onMore callback.
 */
public final class DismissItemAction implements ru.a_2 {
    public final ru.l_2<gd.b, e0_2> onDismiss;
    public final gd.b item;

    public DismissItemAction(ru.l_2<? super gd.b, e0_2> transformer, gd.b clipItem) {
        this.onDismiss = (ru.l_2<gd.b, e0_2>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object a() {
        this.onDismiss.b(this.item);
        return e0_2.a;
    }
}
