/*
 * Supplies the comparison behind ComparatorAdapter: both entry values are read as floats and
 * Float.compare gives the boxed result, so an ascending sort puts the smallest value, such as the
 * nearest key, first.
 */
package syledex;

import java.util.Map;

import kotlin.jvm.functions.Function2;

// Compares map entries by their numeric values.
public final class EntryDistanceComparator implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        Float valueOf = Float.valueOf(((Number) entry.getValue()).floatValue());
        Object value = entry2.getValue();
        value.getClass();
        return Integer.valueOf(Float.compare(valueOf.floatValue(), ((Number) value).floatValue()));
    }
}
