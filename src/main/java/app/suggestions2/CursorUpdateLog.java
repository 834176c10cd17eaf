/*
 * Records cursor movements as old and new selection ranges while in-place prediction is enabled.
 * Each entry is appended under a lock so that several threads can log. CursorUpdate is a value
 * type whose equality, hash and text form cover all four positions.
 */
package app.suggestions2;

import app.prediction.InplacePredictionMode;

import java.util.ArrayList;

public final class CursorUpdateLog {
    /**
     * Raw list of CursorUpdate entries, appended only while holding lock.
     */
    public final ArrayList updates = new ArrayList<>();
    public final Object lock = new Object();

    public final void logCursorUpdate(int oldStart, int oldEnd, int newStart, int newEnd) {
        // While in-place prediction is off, updates are dropped rather than buffered.
        if (!InplacePredictionMode.enabled) {
            return;
        }
        synchronized (lock) {
            updates.add(new CursorUpdate(oldStart, oldEnd, newStart, newEnd));
        }
    }

    public static final class CursorUpdate {
        public final int component1;
        public final int component2;
        public final int component3;
        public final int component4;

        public CursorUpdate(int oldStart, int oldEnd, int newStart, int newEnd) {
            this.component1 = oldStart;
            this.component2 = oldEnd;
            this.component3 = newStart;
            this.component4 = newEnd;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CursorUpdate)) {
                return false;
            }
            CursorUpdate other = (CursorUpdate) obj;
            if (this.component1 != other.component1) {
                return false;
            }
            if (this.component2 != other.component2) {
                return false;
            }
            if (this.component3 != other.component3) {
                return false;
            }
            return this.component4 == other.component4;
        }

        @Override
        public final int hashCode() {
            // Uses a 31-multiplier hash: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
            return (((((this.component1 * 31) + this.component2) * 31) + this.component3) * 31) + this.component4;
        }

        @Override
        public final String toString() {
            return new StringBuilder("CursorUpdate(oldStart=").append(this.component1).append(", oldEnd=").append(this.component2).append(", newStart=").append(this.component3).append(", newEnd=").append(this.component4).append(")").toString();
        }
    }
}
