/*
 * Returns null for every index, but still reads the item first, so an out-of-range index throws
 * from List.get.
 */
package app.fonts2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NullListItemLookup implements Function1 {
    public final List items;

    @Override
    public final Object invoke(Object obj) {
        this.items.get(((Number) obj).intValue());
        return null;
    }

    public NullListItemLookup(List list) {
        this.items = list;
    }
}
