package syrelor;

import du.e0_2;

/**
 * Zero-argument action that passes the captured item to onSelect each time it runs.
 */
public final class SelectItemAction implements ru.a_2 {
    public final ru.l_2<gd.b, e0_2> onSelect;
    public final gd.b item;

    public SelectItemAction(ru.l_2<? super gd.b, e0_2> transformer, gd.b clipItem) {
        this.onSelect = (ru.l_2<gd.b, e0_2>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object a() {
        this.onSelect.b(this.item);
        return e0_2.a;
    }
}
