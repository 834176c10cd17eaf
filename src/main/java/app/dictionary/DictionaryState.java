/*
 * Describes whether a dictionary is available, without any option attached. Loaded wraps a
 * ThreadSafeBinaryDictionary and delegates equals and hashCode to it, so two wrappers around equal
 * dictionaries compare equal; Unloaded and Empty are field-less shared instances.
 */
package app.dictionary;

import dictionary.ThreadSafeBinaryDictionary;

public interface DictionaryState {
    /**
     * A dictionary is loaded in memory.
     */
    public static final class Loaded implements DictionaryState {
        public final ThreadSafeBinaryDictionary dictionary;

        public Loaded(ThreadSafeBinaryDictionary dictionary) {
            this.dictionary = dictionary;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Loaded) {
                    Loaded loaded = (Loaded) o;
                    // Equality rests entirely on the wrapped dictionary's equals.
                    if (this.dictionary.equals(loaded.dictionary)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.dictionary.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(dictionary=" + this.dictionary + ")";
        }
    }

    public static final class Unloaded implements DictionaryState {
        /**
         * Unloaded and Empty keep identity equality, so callers must compare against these
         * INSTANCE fields rather than new objects.
         */
        public static final Unloaded INSTANCE = new Unloaded();
    }

    public static final class Empty implements DictionaryState {
        public static final Empty INSTANCE = new Empty();
    }
}
