/*
 * Lets an EntryDistanceComparator function serve as a java.util.Comparator by unboxing the Number
 * it returns into the int that compare must give.
 */
package syledex;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final EntryDistanceComparator comparator;

    public ComparatorAdapter(EntryDistanceComparator entryDistanceComparator) {
        this.comparator = entryDistanceComparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        return ((Number) this.comparator.invoke(t, t2)).intValue();
    }
}
