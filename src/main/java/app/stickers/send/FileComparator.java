/*
 * Adapts a LastModifiedComparator to java.util.Comparator so file arrays can be sorted with it.
 */
package app.stickers.send;

import java.util.Comparator;

public final class FileComparator implements Comparator {
    public final LastModifiedComparator byLastModified;

    public FileComparator(LastModifiedComparator byLastModified2) {
        this.byLastModified = byLastModified2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The boxed Number from invoke is narrowed to the int that Comparator expects.
        return ((Number) byLastModified.invoke(obj, obj2)).intValue();
    }
}
