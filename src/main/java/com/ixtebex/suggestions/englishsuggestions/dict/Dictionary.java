/*
 * Base class for dictionaries, each identified by a type string and a locale fixed at
 * construction. Subclasses must supply suggestions, membership checks and word properties.
 * isValidWord simply delegates to isInDictionary. The frequency and id lookups return
 * NOT_A_PROBABILITY (-1) unless a subclass overrides them, and close does nothing by default.
 * SuggestionsResult groups a list of entries with a primary and a secondary word, and gives them
 * field-by-field equality.
 */
package com.ixtebex.suggestions.englishsuggestions.dict;

import app.dictionary.entry.DictionaryWord;


import casing.NgramRequest;

import java.util.Objects;

import java.util.List;
import java.util.Locale;

import prediction.SuggestedWords;

/**
 * Abstract base class for a dictionary. All dictionaries should extend this class
 */
public abstract class Dictionary {

    /**
     * mDictType holds whatever string is passed in, and nothing checks it against these constants.
     * The stored value can differ from the field name: TYPE_USER_HISTORY is "history", and
     * TYPE_NATIVE_NEXT_WORD_PREDICTIONS is "native_next_word".
     */
    public static final String TYPE_MAIN = "main";
    public static final String TYPE_PLACEHOLDER = "placeholder";
    public static final String TYPE_NATIVE_CONTEXTUAL_PREDICTIONS = "native_contextual_predictions";
    public static final String TYPE_USER_SHORTCUT = "user_shortcut";
    public static final String TYPE_USER_NATIVE = "user_native";

    public static final String TYPE_USER_TYPED = "user_typed";
    public static final String TYPE_USER_HISTORY = "history";
    public static final String TYPE_EMOJI_SUGGESTIONS = "emoji_suggestions";
    public static final String TYPE_NATIVE_LAYOUT_PREDICTIONS = "native_layout_predictions";
    public static final String TYPE_MANGLISH_FST = "manglish_fst";
    public static final String TYPE_MANGLISH_ONLINE = "manglish_online";
    public static final String TYPE_MANGLISH_OFFLINE = "manglish_offline";
    /**
     * TYPE_GESTURE words is dictionary for gesture typing
     */
    public static final String TYPE_GESTURE = "gesture";
    /**
     * TYPE_HANDWRITING words is dictionary for handwriting
     */
    public static final String TYPE_HANDWRITING = "handwriting";

    public static final String TYPE_CUSTOM_OVERRIDE = "custom_override";
    public static final String TYPE_NATIVE_SPELL_CORRECT = "native_spell_correct";
    public static final String TYPE_AOSP_NATIVE_LAYOUT_DICT = "aosp_native_layout_dict";

    public static final String TYPE_NATIVE_NEXT_WORD_PREDICTIONS = "native_next_word";
    /**
     * Both sentinels are -1: one as a float weight, one as an int.
     */
    public static final float NOT_A_WEIGHT_OF_LANG_MODEL_VS_SPATIAL_MODEL = -1.0f;
    public static final int NOT_A_PROBABILITY = -1;

    /**
     * Set once in the constructor and read by toString.
     */
    public final String mDictType;

    /**
     * The locale associated with this dictionary.
     */
    public final Locale mLocale;

    public Dictionary(String dictType, Locale locale) {
        mDictType = dictType;
        mLocale = locale;
    }

    /**
     * Returns the suggestions for the given request.
     */
    public abstract SuggestionsResult getSuggestions(NgramRequest context);

    @Override
    public String toString() {
        // Produces, for example, Dictionary{mDictType='main', mLocale=en_US}.
        return "Dictionary{" +
                "mDictType='" + mDictType + '\'' +
                ", mLocale=" + mLocale +
                '}';
    }

    /**
     * Checks the word against this dictionary's word list.
     */
    public abstract boolean isInDictionary(String word);

    /**
     * Returns the properties of a specific word.
     */
    public abstract DictionaryWord getWordProperty(
            String word, boolean isBeginningOfSentence);

    /**
     * Delegates to isInDictionary, so by default a valid word is the same as a word found in the
     * list.
     */
    public boolean isValidWord(String word) {
        return isInDictionary(word);
    }

    /**
     * Returns the frequency of the word, or -1 if it is not found.
     */
    public int getFrequency(String word) {
        // The base class returns the sentinel for every word, so callers see -1 until a subclass
        // overrides this.
        return NOT_A_PROBABILITY;
    }

    public int getMaxFrequencyOfExactMatches(String word) {
        // By default this matches getFrequency and returns -1 for any word.
        return NOT_A_PROBABILITY;
    }

    /**
     * Returns the id of the word, or -1 if it is not found.
     */
    public int getWordId(final String word) {
        // Every word gets -1 here. Real ids come only from an override.
        return NOT_A_PROBABILITY;
    }

    /**
     * Closes this dictionary
     */
    public void close() {
    }

    /**
     * Data class for the results of dictionary lookups.
     */
    public static final class SuggestionsResult {

        public final List<SuggestedWords.SuggestedWordInfo> entries;

        public final SuggestedWords.SuggestedWordInfo primary;

        public final SuggestedWords.SuggestedWordInfo secondary;

        public SuggestionsResult(
                List<SuggestedWords.SuggestedWordInfo> entries,
                SuggestedWords.SuggestedWordInfo primary,
                SuggestedWords.SuggestedWordInfo secondary) {
            this.entries = entries;
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares all three fields with Objects.equals, so null fields are allowed. Any
            // object that is not a SuggestionsResult, null included, gives false.
            if (obj instanceof SuggestionsResult) {
                SuggestionsResult other = (SuggestionsResult) obj;
                return Objects.equals(entries, other.entries)
                        && Objects.equals(primary, other.primary)
                        && Objects.equals(secondary, other.secondary);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is built as (h(entries)*31 + h(primary))*31 + h(secondary), and a null
            // field counts as 0. With all three fields null the hash is 0.
            return (Objects.hashCode(entries) * 31 + Objects.hashCode(primary)) * 31 +
                    Objects.hashCode(secondary);
        }

        @Override
        public String toString() {
            Object[] values = {entries, primary, secondary};
            // The literal is never empty, so keys are always a, b and c. These label entries,
            // primary and secondary in that order, as in SuggestionsResult[a=..., b=..., c=...].
            String[] keys = "a;b;c".isEmpty() ? new String[0] : "a;b;c".split(";");

            StringBuilder sb = new StringBuilder();
            sb.append(SuggestionsResult.class.getSimpleName()).append("[");
            for (int i = 0; i < keys.length; i++) {
                sb.append(keys[i]).append("=").append(values[i]);
                // A separator goes after each pair except the last.
                if (i != keys.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            return sb.toString();
        }
    }
}
