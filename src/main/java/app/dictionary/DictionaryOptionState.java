/*
 * Models the loading of a dictionary tied to a DictionaryOption as three variants. Idle is a
 * shared instance with no data, Loading records only the option being fetched, and Loaded pairs
 * the dictionary with the option it came from. Loading and Loaded compare by value, so two states
 * for the same option and equal dictionary are equal.
 */
package app.dictionary;

import dictionary.ThreadSafeBinaryDictionary;

public interface DictionaryOptionState {

    final class Loaded implements DictionaryOptionState {
        public final ThreadSafeBinaryDictionary dictionary;
        public final DictionaryOption option;

        public Loaded(ThreadSafeBinaryDictionary dictionary, DictionaryOption option) {
            this.dictionary = dictionary;
            this.option = option;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Loaded) {
                    Loaded other = (Loaded) o;
                    // Options are enum constants, so identity comparison is enough for them; the
                    // dictionary's own equals decides the rest.
                    return dictionary.equals(other.dictionary) && option == other.option;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Mixes both fields with multiplier 31, so the hash stays consistent with equals,
            // which uses both fields.
            return option.hashCode() + (dictionary.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Loaded(dictionary=" + dictionary + ", option=" + option + ")";
        }
    }

    final class Loading implements DictionaryOptionState {
        public final DictionaryOption option;

        public Loading(DictionaryOption option) {
            this.option = option;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading other = (Loading) o;
            // Only the option matters, so Loading(PROD) equals any other Loading(PROD).
            return option == other.option;
        }

        @Override
        public final int hashCode() {
            return option.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(option=" + option + ")";
        }
    }

    final class Idle implements DictionaryOptionState {
        /**
         * Idle does not override equals, so comparisons only work against this single instance.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
