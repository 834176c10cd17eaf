/*
 * A list of touch pointers in which only the first pointerCount entries of pointers are live.
 * Every method locks on the list, so compaction and printing do not interleave. Removal never
 * shrinks the ArrayList: kept entries are copied down in order, and pointerCount is lowered.
 * Entries are matched to a KeyboardService by identity (==).
 */
package keyboard.touch;

import java.util.ArrayList;

public final class PointerList {
    public final ArrayList<Pointer> pointers = new ArrayList<>(10);
    public int pointerCount = 0;

    /**
     * Every live entry other than except is released with the time up and dropped, in list order.
     * Example: [a, x, b] with except x releases a and then b, leaving [x] and pointerCount 1.
     */
    public final void releaseAllExcept(long up, KeyboardService except) {
        synchronized (pointers) {
            final int size = pointerCount;
            final ArrayList<Pointer> pointers = this.pointers;
            int filteredCount = 0;
            int exceptCount = 0;
            for (int i = 0; i < size; ++i) {
                final Pointer peach = pointers.get(i);
                if (peach == except) {
                    ++exceptCount;
                    // A second or later occurrence of except is logged, but every occurrence is
                    // still kept.
                    if (exceptCount > 1) {
                        timber.log.Timber.i(
                                "Found duplicated element in releaseAllPointersExcept: %s", except);
                    }
                    // A kept entry is copied down only when an earlier entry has already been
                    // dropped, so the surviving order is preserved.
                    if (filteredCount != i) {
                        pointers.set(filteredCount, peach);
                    }
                    ++filteredCount;
                    continue;
                }
                peach.release(up);
            }
            // Slots from the new count onward still hold their old references, but no method here
            // reads past pointerCount.
            pointerCount = filteredCount;
        }
    }

    /**
     * Every entry identical to it is dropped without calling release. The other entries keep their
     * order.
     */
    public final void remove(KeyboardService it) {
        synchronized (pointers) {
            final int size = pointerCount;
            final ArrayList<Pointer> pointers = this.pointers;
            int filteredCount = 0;
            for (int i = 0; i < size; ++i) {
                Pointer peach = pointers.get(i);
                if (peach == it) {
                    // filteredCount falls behind i only after an earlier match was dropped, so
                    // this log fires from the second match on.
                    if (filteredCount != i) {
                        timber.log.Timber.i(
                                "Found duplicated element in remove: %s", it);
                    }
                } else {
                    if (filteredCount != i) {
                        pointers.set(filteredCount, peach);
                    }
                    ++filteredCount;
                }
            }
            pointerCount = filteredCount;
        }
    }

    /**
     * Only release is called by this class. The other members are for its users.
     */
    public interface Pointer {
        boolean isActive();
        boolean isDragging();
        void release(long up);
        void reset();
    }

    /**
     * Prints the live entries in order, separated by spaces, inside brackets, for example "[p1
     * p2]". An empty list gives "[]".
     */
    @Override
    public final String toString() {
        synchronized (pointers) {
            final StringBuilder pointersValueSource = new StringBuilder();
            final int size = pointerCount;
            final ArrayList<Pointer> pointers = this.pointers;
            for (int i = 0; i < size; ++i) {
                final Pointer pointer = pointers.get(i);
                if (pointersValueSource.length() > 0) {
                    pointersValueSource.append(" ");
                }
                pointersValueSource.append(pointer.toString());
            }
            return "[" + pointersValueSource + "]";
        }
    }
}
