/*
 * A single keyboard suggestion: the typed input (wordEn), its full form (wordEnFull), the output
 * text (prediction) and a source type. The fields are final and carry Gson and Moshi annotations,
 * so JSON uses the names given there, and Gson also accepts the snake_case alternates when
 * reading. getSourceName and getTypeName map the type to fixed labels; getTypeName also uses the
 * isPrediction check. isUserVisible filters out internal types. equals and hashCode use all four
 * fields, so equal text from different sources stays distinct.
 */
package prediction;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

public class Prediction {
    @Expose
    @SerializedName(value = "wordEn", alternate = {"word_en"})
    @Json(name = "wordEn")
    private final String wordEn;
    @Expose
    @SerializedName("prediction")
    @Json(name = "prediction")
    private final String prediction;
    @Expose
    @SerializedName(value = "wordEnFull", alternate = {"word_en_full"})
    @Json(name = "wordEnFull")
    private final String wordEnFull;
    @Expose
    @SerializedName(value = "type")
    @Json(name = "type")
    private final PredictionType type;

    /**
     * Passes wordEn as both wordEn and wordEnFull, so isPrediction is false for these objects
     * unless the type is NATIVE_NEXT_WORD.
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
     * Only five types get their own label; every other type, including a null type, falls back to
     * dictionary, since == on enum constants does not throw on null.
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
     * The type checks run first, so isPrediction decides only for types without their own label,
     * such as ONLINE or OFFLINE. Example: ONLINE with wordEn nan and wordEnFull nanni returns
     * prediction; with both set to nan it returns transliteration.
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
        // Because getClass is compared, a subclass instance never equals a plain Prediction, even
        // when all its fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Prediction that = (Prediction) o;

        // wordEn, prediction and wordEnFull may be null here, as hashCode also accepts nulls.
        return Objects.equals(wordEn, that.wordEn) && Objects.equals(prediction, that.prediction) &&
                Objects.equals(wordEnFull, that.wordEnFull) && type == that.type;
    }

    public final String getWordEnFull() {
        return wordEnFull;
    }

    public final boolean isPrediction() {
        // True for NATIVE_NEXT_WORD. Otherwise at least one word must be set, and wordEnFull must
        // be null or differ from wordEn ignoring case. Examples: hel with full hello gives true,
        // Hello with hello gives false, wordEn hi with a null full word gives true, and both null
        // gives false.
        return type == PredictionType.NATIVE_NEXT_WORD || ((wordEnFull != null || wordEn != null) && (wordEnFull == null || !wordEnFull.equalsIgnoreCase(
                wordEn)));
    }

    public final boolean isGestureInput() {
        return type == PredictionType.GESTURE_INPUT;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return Objects.hash(wordEn, prediction, wordEnFull, type);
    }

    public final boolean isHandwriting() {
        return type == PredictionType.HANDWRITING;
    }

    public final boolean isUserVisible() {
        PredictionType type = this.type;
        // Five internal types are hidden; every other type, including a null type, counts as
        // visible.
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
     * The annotations pin the JSON names, so renaming or reordering constants in code leaves the
     * serialized form unchanged, while editing an annotation name changes what is read and
     * written.
     */
    @JsonClass(generateAdapter = false)
    public enum PredictionType {
        @SerializedName("LOCAL")
        @Json(name = "LOCAL")
        LOCAL,
        @SerializedName("ONLINE")
        @Json(name = "ONLINE")
        ONLINE,
        @SerializedName("OFFLINE")
        @Json(name = "OFFLINE")
        OFFLINE,
        @SerializedName("FST")
        @Json(name = "FST")
        FST,
        @SerializedName("NEXT_WORD_ENGLISH")
        @Json(name = "NEXT_WORD_ENGLISH")
        NEXT_WORD_ENGLISH,
        @SerializedName("ENGLISH_DICTIONARY")
        @Json(name = "ENGLISH_DICTIONARY")
        ENGLISH_DICTIONARY,
        @SerializedName("USER_HISTORY")
        @Json(name = "USER_HISTORY")
        USER_HISTORY,

        @SerializedName("USER_NATIVE_WORD")
        @Json(name = "USER_NATIVE_WORD")
        USER_NATIVE_WORD,

        @SerializedName("GESTURE_INPUT")
        @Json(name = "GESTURE_INPUT")
        GESTURE_INPUT,

        @SerializedName("HANDWRITING")
        @Json(name = "HANDWRITING")
        HANDWRITING,

        @SerializedName("SPELL_CORRECTION")
        @Json(name = "SPELL_CORRECTION")
        SPELL_CORRECTION,

        @SerializedName("CUSTOM_OVERRIDE")
        @Json(name = "CUSTOM_OVERRIDE")
        CUSTOM_OVERRIDE,

        @SerializedName("AOSP_NATIVE_DICT")
        @Json(name = "AOSP_NATIVE_DICT")
        AOSP_NATIVE_DICT,

        @SerializedName("NATIVE_LAYOUT_PREDICTIONS")
        @Json(name = "NATIVE_LAYOUT_PREDICTIONS")
        NATIVE_LAYOUT_PREDICTIONS,

        @SerializedName("CLIPBOARD_SHORTCUT")
        @Json(name = "CLIPBOARD_SHORTCUT")
        CLIPBOARD_SHORTCUT,

        @SerializedName("EMOJI_SUGGESTIONS")
        @Json(name = "EMOJI_SUGGESTIONS")
        EMOJI_SUGGESTIONS,

        @SerializedName("NATIVE_CONTEXTUAL")
        @Json(name = "NATIVE_CONTEXTUAL")
        NATIVE_CONTEXTUAL,

        @SerializedName("NATIVE_NEXT_WORD")
        @Json(name = "NATIVE_NEXT_WORD")
        NATIVE_NEXT_WORD
    }
}
