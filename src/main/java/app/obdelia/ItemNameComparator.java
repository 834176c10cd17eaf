package app.obdelia;

import app.comparisons.NameComparison;

import java.util.Comparator;

/**
 * Orders picker items by keyboardName through NameComparison; other fields are ignored.
 */
public final class ItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        OtherInputMethodItem otherInputMethodItem = (OtherInputMethodItem) obj;
        OtherInputMethodItem otherInputMethodItem2 = (OtherInputMethodItem) obj2;
        return NameComparison.compare(otherInputMethodItem.keyboardName, otherInputMethodItem2.keyboardName);
    }
}
