/*
 * Turns a list index into the mapper's result for the item at that index, so index-based callbacks
 * can work per item; an out-of-range index makes List.get throw.
 */
package app.fonts2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import saveable.FactoryMapper;

public final class FontListItemMapper implements Function1 {
    public final FactoryMapper mapper;
    public final List items;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        return this.mapper.map(this.items.get(intValue));
    }

    public FontListItemMapper(FactoryMapper factoryMapper, List list) {
        this.mapper = factoryMapper;
        this.items = list;
    }
}
