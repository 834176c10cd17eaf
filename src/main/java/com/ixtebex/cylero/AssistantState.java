/*
 * Models each screen state of the text assistant as an implementation of one interface. States
 * without data are singletons exposed as INSTANCE; states with data hold public final fields with
 * value-style equals, hashCode and toString. Error and Suggestions keep the SentenceState.Valid
 * input that produced them, and Suggestions adds the chosen AssistantOption and the returned
 * suggestion list. Because equality is by value, two separately built states with the same fields
 * compare equal and hash alike.
 */
package com.ixtebex.cylero;

import java.util.List;

import app.cylero.ui.Suggestion;



import kotlin.jvm.internal.Intrinsics;

public interface AssistantState {

    /**
     * Holds no data; equals accepts any CouldntUnderstand instance and hashCode returns a fixed
     * constant, so the two stay consistent even if a second instance is constructed.
     */
    final class CouldntUnderstand implements AssistantState {

        public static final CouldntUnderstand INSTANCE = new CouldntUnderstand();

        /**
         * The reference check is a shortcut; any other CouldntUnderstand also counts as equal
         * because there are no fields to compare.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CouldntUnderstand)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 668420635;
        }

        public final String toString() {
            return "CouldntUnderstand";
        }
    }

    /**
     * Wraps a SentenceState.Valid, the same input type Suggestions holds; two Errors are equal
     * exactly when their inputs are equal.
     */
    final class Error implements AssistantState {

        public final SentenceState.Valid sentenceState;

        public Error(SentenceState.Valid sentenceState) {
            this.sentenceState = sentenceState;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // the comparison ends in SentenceState.Valid.equals.
            if (!Intrinsics.areEqual(sentenceState, ((Error) obj).sentenceState)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return sentenceState.hashCode();
        }

        public final String toString() {
            return "Error(sentenceState=" + sentenceState + ")";
        }
    }

    /**
     * Another field-less singleton state, with the same equality rule as CouldntUnderstand and its
     * own fixed hash.
     */
    final class Examples implements AssistantState {

        public static final Examples INSTANCE = new Examples();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Examples)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 166526739;
        }

        public final String toString() {
            return "Examples";
        }
    }

    final class Loading implements AssistantState {

        public static final Loading INSTANCE = new Loading();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -1105953486;
        }

        public final String toString() {
            return "Loading";
        }
    }

    final class Onboarding implements AssistantState {

        public static final Onboarding INSTANCE = new Onboarding();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Onboarding)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -1153135003;
        }

        public final String toString() {
            return "Onboarding";
        }
    }

    /**
     * Carries message text, a button label, a target URL and an icon flag; all four fields take
     * part in equality.
     */
    final class OpenLinkPrompt implements AssistantState {
        public final String message;
        public final String buttonText;
        public final String buttonUrl;
        public final boolean showAiIcon;

        public OpenLinkPrompt(String message, String buttonText, String buttonUrl, boolean showAiIcon) {
            this.message = message;
            this.buttonText = buttonText;
            this.buttonUrl = buttonUrl;
            this.showAiIcon = showAiIcon;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof OpenLinkPrompt) {
                    OpenLinkPrompt linkPrompt = (OpenLinkPrompt) obj;
                    // The strings are compared with equals called on this object's fields, so
                    // message, buttonText and buttonUrl must be non-null here. showAiIcon is
                    // compared by value.
                    return message.equals(linkPrompt.message) && buttonText.equals(linkPrompt.buttonText) && buttonUrl.equals(linkPrompt.buttonUrl) && showAiIcon == linkPrompt.showAiIcon;
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Standard 31-based combination in field order. showAiIcon adds 1231 when true and
            // 1237 when false, the values Boolean.hashCode uses. For field hashes h1, h2 and h3
            // and a true flag the result is ((h1*31+h2)*31+h3)*31+1231.
            return ((((message.hashCode() * 31 + java.util.Objects.hashCode(buttonText)) * 31) + java.util.Objects.hashCode(buttonUrl)) * 31) + (showAiIcon ? 1231 : 1237);
        }

        public final String toString() {
            return "OpenLinkPrompt(message=" + message + ", buttonText=" + buttonText + ", buttonUrl=" + buttonUrl + ", showAiIcon=" + showAiIcon + ")";
        }
    }

    /**
     * Like OpenLinkPrompt without a URL; three fields decide equality.
     */
    final class OpenSubscribePagePrompt implements AssistantState {
        public final String message;
        public final String buttonText;
        public final boolean showAiIcon;

        public OpenSubscribePagePrompt(String message, String buttonText, boolean showAiIcon) {
            this.message = message;
            this.buttonText = buttonText;
            this.showAiIcon = showAiIcon;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenSubscribePagePrompt)) {
                return false;
            }
            OpenSubscribePagePrompt prompt = (OpenSubscribePagePrompt) obj;
            // If any one of the three fields differs, the objects are unequal.
            if (!message.equals(prompt.message) || !buttonText.equals(prompt.buttonText) || showAiIcon != prompt.showAiIcon) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return ((message.hashCode() * 31 + java.util.Objects.hashCode(buttonText)) * 31) + (showAiIcon ? 1231 : 1237);
        }

        public final String toString() {
            return "OpenSubscribePagePrompt(message=" + message + ", buttonText=" + buttonText + ", showAiIcon=" + showAiIcon + ")";
        }
    }

    final class Suggestions implements AssistantState {
        /**
         * equals compares it by reference, which is exact for enum constants and lets two null
         * options match; hashCode maps null to 0.
         */
        public final AssistantOption selectedOption;
        /**
         * Set from the List<Suggestion> argument, so equals compares lists element by element
         * under the List contract.
         */
        public final List<Suggestion> suggestions;
        public final SentenceState.Valid sentenceState;

        public Suggestions(AssistantOption selectedOption, List<Suggestion> suggestions, SentenceState.Valid sentenceState) {
            this.selectedOption = selectedOption;
            this.suggestions = suggestions;
            this.sentenceState = sentenceState;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Suggestions)) {
                return false;
            }
            Suggestions suggestions = (Suggestions) obj;
            if (selectedOption != suggestions.selectedOption || !this.suggestions.equals(suggestions.suggestions) || !Intrinsics.areEqual(sentenceState, suggestions.sentenceState)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Folds selectedOption and the list first, then multiplies by 31 before adding the
            // sentence hash. Two states that differ only in their option therefore hash
            // differently.
            int i = ((selectedOption == null ? 0 : selectedOption.hashCode()) * 31) + this.suggestions.hashCode();
            return sentenceState.hashCode() + (i * 31);
        }

        public final String toString() {
            return "Suggestions(selectedOption=" + selectedOption + ", suggestions=" + this.suggestions + ", sentenceState=" + sentenceState + ")";
        }
    }

    /**
     * Field-less singleton; equal to any other TooLongText.
     */
    final class TooLongText implements AssistantState {

        public static final TooLongText INSTANCE = new TooLongText();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TooLongText)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -1146936269;
        }

        public final String toString() {
            return "TooLongText";
        }
    }

    /**
     * Field-less singleton; equal to any other TooShortText.
     */
    final class TooShortText implements AssistantState {

        public static final TooShortText INSTANCE = new TooShortText();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TooShortText)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 954116767;
        }

        public final String toString() {
            return "TooShortText";
        }
    }
}
