/*
 * Classifies the user's input sentence through one interface with four field-less singleton states
 * and one data state, Valid. Valid carries the sentence text, three flags and an optional selected
 * AssistantOption; it is the form that AssistantState.Error and AssistantState.Suggestions keep.
 * All implementations use value equality, so each singleton compares equal to any instance of its
 * own class.
 */
package com.ixtebex.cylero;

public interface SentenceState {

    /**
     * Field-less state with a fixed hash constant, which stays consistent with its equals.
     */
    final class Blank implements SentenceState {

        public static final Blank INSTANCE = new Blank();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Blank)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 1667965287;
        }

        public final String toString() {
            return "Blank";
        }
    }

    final class TooLong implements SentenceState {

        public static final TooLong INSTANCE = new TooLong();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TooLong)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -215152317;
        }

        public final String toString() {
            return "TooLong";
        }
    }

    final class TooShort implements SentenceState {

        public static final TooShort INSTANCE = new TooShort();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TooShort)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 1926470293;
        }

        public final String toString() {
            return "TooShort";
        }
    }

    final class Unknown implements SentenceState {

        public static final Unknown INSTANCE = new Unknown();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unknown)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 641041309;
        }

        public final String toString() {
            return "Unknown";
        }
    }

    /**
     * Data state holding the sentence and its flags; selectedOption may be null, as hashCode
     * allows.
     */
    final class Valid implements SentenceState {
        public final String sentence;
        public final boolean isPreselected;
        public final boolean shouldShowOptionsBar;
        public final boolean matchesEnglishCriteria;
        public final AssistantOption selectedOption;

        public Valid(String sentence, boolean isPreselected, boolean shouldShowOptionsBar, boolean matchesEnglishCriteria, AssistantOption selectedOption) {
            this.sentence = sentence;
            this.isPreselected = isPreselected;
            this.shouldShowOptionsBar = shouldShowOptionsBar;
            this.matchesEnglishCriteria = matchesEnglishCriteria;
            this.selectedOption = selectedOption;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Valid) {
                    Valid validSentence = (Valid) obj;
                    // sentence uses String.equals, so it must be non-null. The flags are compared
                    // by value and the enum by identity, and all five fields must match.
                    if (sentence.equals(validSentence.sentence) && isPreselected == validSentence.isPreselected && shouldShowOptionsBar == validSentence.shouldShowOptionsBar && matchesEnglishCriteria == validSentence.matchesEnglishCriteria && selectedOption == validSentence.selectedOption) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Combines the fields in declaration order with multiplier 31, where each flag adds
            // 1231 when true or 1237 when false. For example, a sentence hash h with flags true
            // and false gives (h*31+1231)*31+1237 before the remaining fields.
            int i = (((sentence.hashCode() * 31) + (isPreselected ? 1231 : 1237)) * 31) + (shouldShowOptionsBar ? 1231 : 1237);
            // A null selectedOption adds 0 instead of calling hashCode, which matches equals,
            // where two nulls compare equal.
            return (((i * 31) + (matchesEnglishCriteria ? 1231 : 1237)) * 31) + (selectedOption == null ? 0 : selectedOption.hashCode());
        }

        public final String toString() {
            return "Valid(sentence=" + sentence + ", isPreselected=" + isPreselected + ", shouldShowOptionsBar=" + shouldShowOptionsBar + ", matchesEnglishCriteria=" + matchesEnglishCriteria + ", selectedOption=" + selectedOption + ")";
        }
    }
}
