/*
 * Orders other-keyboard items by keyboardName with Kotlin's compareValues: case-sensitive String
 * order, and a null name sorts before any non-null one.
 */
package app.obdelia;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        OtherInputMethodItem otherInputMethodItem = (OtherInputMethodItem) obj;
        OtherInputMethodItem otherInputMethodItem2 = (OtherInputMethodItem) obj2;
        return ComparisonsKt.compareValues(otherInputMethodItem.keyboardName, otherInputMethodItem2.keyboardName);
    }
}
