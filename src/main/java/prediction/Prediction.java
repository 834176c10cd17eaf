package prediction;

import j$.util.Objects;

import ct.a_2;
import ct.c_2;

import wt.p_2;
import wt.r_2;

/**
 * One suggestion candidate. Equality and hashing cover all four fields.
 */
public class Prediction {
    @a_2
    @c_2(value = "wordEn", alternate = {"word_en"})
    @p_2(name = "wordEn")
    private final String wordEn;
    @a_2
    @c_2("prediction")
    @p_2(name = "prediction")
    private final String prediction;
    @a_2
    @c_2(value = "wordEnFull", alternate = {"word_en_full"})
    @p_2(name = "wordEnFull")
    private final String wordEnFull;
    @a_2
    @c_2(value = "type")
    @p_2(name = "type")
    private final PredictionType type;

    /**
     * Uses wordEn as wordEnFull too, so isPrediction is false for these unless type is
     * NATIVE_NEXT_WORD.
     */
    public Prediction(PredictionType type, String wordEn, String transliteration) {
        this(type, wordEn, wordEn, transliteration);
    }

    public Prediction(PredictionType type, String wordEn, String wordEnFull, String prediction) {
        this.type = type;
        this.wordEn = wordEn;
        this.wordEnFull = wordEnFull;
        this.prediction = prediction;
    }

    public final String getPrediction() {
        return this.prediction;
    }

    public final PredictionType getType() {
        return this.type;
    }

    /**
     * Only the listed types get their own name. Every other type, SPELL_CORRECTION and ONLINE
     * included, is reported as "dictionary".
     */
    public final String getSourceName() {
        if (type == PredictionType.USER_HISTORY) {
            return "user_history";
        } else if (type == PredictionType.NEXT_WORD_ENGLISH) {
            return "next_word";
        } else if (type == PredictionType.AOSP_NATIVE_DICT) {
            return "aosp_native_dict";
        } else if (type == PredictionType.CLIPBOARD_SHORTCUT) {
            return "clipboard_shortcut";
        } else if (type == PredictionType.LOCAL) {
            return "user_typed";
        } else {
            return "dictionary";
        }
    }

    /**
     * Types not listed here fall through to isPrediction. For example, ONLINE, GESTURE_INPUT or
     * EMOJI_SUGGESTIONS become "prediction" or "transliteration" depending on wordEn and
     * wordEnFull.
     */
    public final String getTypeName() {
        if (type == PredictionType.SPELL_CORRECTION) {
            return "spell_correction";
        } else if (type == PredictionType.USER_NATIVE_WORD) {
            return "user_added_word";
        } else if (type == PredictionType.CUSTOM_OVERRIDE) {
            return "custom_override";
        } else if (type == PredictionType.AOSP_NATIVE_DICT) {
            return "aosp_native_dict";
        } else if (type == PredictionType.NATIVE_LAYOUT_PREDICTIONS) {
            return "native_layout_predictions";
        } else if (type == PredictionType.CLIPBOARD_SHORTCUT) {
            return "clipboard_shortcut";
        } else if (type == PredictionType.LOCAL) {
            return "user_typed";
        } else if (type == PredictionType.NATIVE_NEXT_WORD) {
            return "native_next_word";
        } else if (type == PredictionType.NATIVE_CONTEXTUAL) {
            return "native_contextual_prediction";
        } else if (type == PredictionType.FST) {
            return "native_fst";
        } else {
            if (isPrediction()) {
                return "prediction";
            }
            return "transliteration";
        }
    }

    public final String getWordEn() {
        return wordEn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Prediction.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Prediction that = (Prediction) o;

        // wordEn, prediction and wordEnFull of this instance must not be null here, although
        // hashCode accepts nulls.
        return wordEn.equals(that.wordEn) && prediction.equals(that.prediction) &&
                wordEnFull.equals(that.wordEnFull) && type == that.type;
    }

    public final String getWordEnFull() {
        return wordEnFull;
    }

    /**
     * With wordEn "ab" and wordEnFull "abc" this is true; with wordEnFull "AB" it is false, as the
     * comparison ignores case. wordEnFull null with wordEn set gives true; both null gives false.
     */
    public final boolean isPrediction() {
        return type == PredictionType.NATIVE_NEXT_WORD || ((wordEnFull != null || wordEn != null) && (wordEnFull == null || !wordEnFull.equalsIgnoreCase(
                wordEn)));
    }

    public final boolean isGestureInput() {
        return type == PredictionType.GESTURE_INPUT;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(wordEn, prediction, wordEnFull, type);
    }

    public final boolean isHandwriting() {
        return type == PredictionType.HANDWRITING;
    }

    /**
     * These five types are kept from the user; every other type counts as visible.
     */
    public final boolean isUserVisible() {
        PredictionType type = this.type;
        return type != PredictionType.CUSTOM_OVERRIDE && type != PredictionType.CLIPBOARD_SHORTCUT && type != PredictionType.NATIVE_LAYOUT_PREDICTIONS && type != PredictionType.NATIVE_NEXT_WORD && type != PredictionType.NATIVE_CONTEXTUAL;
    }

    @Override
    public final String toString() {
        return "Prediction{" +
                "wordEn='" + wordEn + '\'' +
                ", prediction='" + prediction + '\'' +
                ", wordEnFull='" + wordEnFull + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * When adding a constant, check getSourceName, getTypeName and isUserVisible. Otherwise it is
     * reported as "dictionary", falls back to isPrediction for its type name, and counts as
     * visible.
     */
    @r_2(generateAdapter = false)
    public enum PredictionType {
        @c_2("LOCAL")
        @p_2(name = "LOCAL")
        LOCAL,
        @c_2("ONLINE")
        @p_2(name = "ONLINE")
        ONLINE,
        @c_2("OFFLINE")
        @p_2(name = "OFFLINE")
        OFFLINE,
        @c_2("FST")
        @p_2(name = "FST")
        FST,
        @c_2("NEXT_WORD_ENGLISH")
        @p_2(name = "NEXT_WORD_ENGLISH")
        NEXT_WORD_ENGLISH,
        @c_2("ENGLISH_DICTIONARY")
        @p_2(name = "ENGLISH_DICTIONARY")
        ENGLISH_DICTIONARY,
        @c_2("USER_HISTORY")
        @p_2(name = "USER_HISTORY")
        USER_HISTORY,

        @c_2("USER_NATIVE_WORD")
        @p_2(name = "USER_NATIVE_WORD")
        USER_NATIVE_WORD,

        @c_2("GESTURE_INPUT")
        @p_2(name = "GESTURE_INPUT")
        GESTURE_INPUT,

        @c_2("HANDWRITING")
        @p_2(name = "HANDWRITING")
        HANDWRITING,

        @c_2("SPELL_CORRECTION")
        @p_2(name = "SPELL_CORRECTION")
        SPELL_CORRECTION,

        @c_2("CUSTOM_OVERRIDE")
        @p_2(name = "CUSTOM_OVERRIDE")
        CUSTOM_OVERRIDE,

        @c_2("AOSP_NATIVE_DICT")
        @p_2(name = "AOSP_NATIVE_DICT")
        AOSP_NATIVE_DICT,

        @c_2("NATIVE_LAYOUT_PREDICTIONS")
        @p_2(name = "NATIVE_LAYOUT_PREDICTIONS")
        NATIVE_LAYOUT_PREDICTIONS,

        @c_2("CLIPBOARD_SHORTCUT")
        @p_2(name = "CLIPBOARD_SHORTCUT")
        CLIPBOARD_SHORTCUT,

        @c_2("EMOJI_SUGGESTIONS")
        @p_2(name = "EMOJI_SUGGESTIONS")
        EMOJI_SUGGESTIONS,

        @c_2("NATIVE_CONTEXTUAL")
        @p_2(name = "NATIVE_CONTEXTUAL")
        NATIVE_CONTEXTUAL,

        @c_2("NATIVE_NEXT_WORD")
        @p_2(name = "NATIVE_NEXT_WORD")
        NATIVE_NEXT_WORD
    }
}
