/*
 * Content-type function for the lazy row. It indexes items, which throws for an index out of
 * range, and always returns null, so all items share one content type.
 */
package syrelor;

import java.util.List;

public final class ListItemGetter implements kotlin.jvm.functions.Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = ((Number) p0).intValue();
        this.items.get(index);
        return null;
    }
}
