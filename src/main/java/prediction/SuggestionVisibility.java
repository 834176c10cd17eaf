/*
 * Tags a suggested word as either usable or suppressed, and both variants expose the wrapped word
 * through getWordInfo. Each variant is an immutable holder whose equals requires the same variant
 * and an equal word. So Usable(x) and Suppressed(x) are unequal, even though both hash to x's hash
 * code.
 */
package prediction;

import prediction.SuggestedWords.SuggestedWordInfo;

public interface SuggestionVisibility {

    public final class Suppressed implements SuggestionVisibility {
        /**
         * Must be non-null, because equals and hashCode call methods on it directly.
         */
        public final SuggestedWordInfo wordInfo;

        public Suppressed(SuggestedWordInfo suggestedWordInfo) {
            this.wordInfo = suggestedWordInfo;
        }

        @Override // prediction.SuggestionVisibility
        public final SuggestedWordInfo getWordInfo() {
            return this.wordInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Suppressed) || !this.wordInfo.equals(
                    ((Suppressed) other).wordInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.wordInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "Suppressed(suggestedWordInfo=" + this.wordInfo + ")";
        }
    }

    public final class Usable implements SuggestionVisibility {
        public final SuggestedWordInfo wordInfo;

        /**
         * Mirrors Suppressed field for field; the two differ only in their class, which is what
         * equals and toString tell apart.
         */
        public Usable(SuggestedWordInfo suggestedWordInfo) {
            this.wordInfo = suggestedWordInfo;
        }

        @Override // prediction.SuggestionVisibility
        public final SuggestedWordInfo getWordInfo() {
            return this.wordInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Usable) || !this.wordInfo.equals(
                    ((Usable) other).wordInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.wordInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "Usable(suggestedWordInfo=" + this.wordInfo + ")";
        }
    }

    /**
     * Lets code read the word from either variant without checking which one it holds.
     */
    SuggestedWordInfo getWordInfo();
}
