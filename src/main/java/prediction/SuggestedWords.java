/*
 * Holds one suggestion result: an unmodifiable candidate list, the typed word, the chosen
 * auto-correction and extra data such as a score map, gesture info and a casing mode. Each
 * candidate is a SuggestedWordInfo with its text, score, packed kind-and-flag bits, source
 * dictionary type and a Prediction whose type kindFromName derives from that source string.
 * fromBinaryDictionary builds candidates from dictionary code-point output, and removeDuplicates
 * prunes a candidate list in place by word text.
 */
package prediction;

import com.android.inputmethod.latin.BinaryDictionary;

import app.keyboard.core.CodePoints;

import app.suggestion.state.SuggestionListBuilder.SuggestionList;


import casing.CaseMode;

import kotlin.collections.MapsKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SuggestedWords {

    /**
     * Shared empty result with no typed word and no auto-correction; its non-final fields, such as
     * autoCorrection and showAddNewWordButton, are shared by every caller that uses it.
     */
    public static final SuggestedWords EMPTY = new SuggestedWords(Collections.emptyList(),  null,
            false /* willAutoCorrect */, MapsKt.emptyMap());

    /**
     * No constructor sets this or fromPrediction, so both start false until a caller assigns them.
     */
    public boolean hasDefaultWord;

    public boolean fromPrediction;

    /** The strip ends with the add-new-word button (the transliteration lookups ask for it). */
    public boolean showAddNewWordButton;

    /**
     * Unmodifiable view over the list passed in: callers can't add or remove through it, but later
     * changes to the original list still show here.
     */
    public final List<SuggestedWordInfo> words;
    /**
     * Whether we think we should auto-correct to the first suggestion.
     */
    public final boolean willAutoCorrect;

    /**
     * Whether this suggestion is prediction only.
     */
    public final boolean isPredictionOnly;

    /**
     * The typed word as a SuggestedWordInfo.
     */
    public final SuggestedWordInfo typedWordInfo;

    /**
     * Optional auto-correction info.
     */
    public SuggestedWordInfo autoCorrection;
    public final Map<Integer, Integer> scoreMap;
    public final SuggestionList gestureInfo;
    public final CaseMode transformer;
    public final LanguageOption extras;

    /**
     * Same as the full constructor with isPredictionOnly false and null gesture info, casing mode
     * and extras.
     */
    public SuggestedWords(List<SuggestedWordInfo> suggestedWordInfoList,
                          final SuggestedWordInfo typedWordInfo, final boolean willAutoCorrect, final Map<Integer, Integer> scoreMap) {
        this(suggestedWordInfoList, typedWordInfo, willAutoCorrect, false, scoreMap, null, null,
                null);
    }

    /**
     * Same as the full constructor with isPredictionOnly false and null extras.
     */
    public SuggestedWords(
            List<SuggestedWordInfo> suggestedWordInfoList,
            final SuggestedWordInfo typedWordInfo,
            final boolean willAutoCorrect,
            final Map<Integer, Integer> scoreMap,
            final SuggestionList gestureInfo,
            final CaseMode transformer) {
        this(suggestedWordInfoList, typedWordInfo, willAutoCorrect,
                false /* isPredictionOnly */, scoreMap, gestureInfo, transformer, null);
    }

    public SuggestedWords(
            List<SuggestedWordInfo> suggestedWordInfoList,
            final SuggestedWordInfo typedWordInfo,
            final boolean willAutoCorrect,
            final boolean isPredictionOnly,
            final Map<Integer, Integer> scoreMap,
            final SuggestionList gestureInfo,
            final CaseMode transformer,
            final LanguageOption extras) {
        this.words = Collections.unmodifiableList(suggestedWordInfoList);
        this.willAutoCorrect = willAutoCorrect;
        this.isPredictionOnly = isPredictionOnly;
        this.typedWordInfo = typedWordInfo;
        // An empty list gives null; otherwise willAutoCorrect picks the first candidate and false
        // picks the typed word. For candidates [hello, help], true gives "hello", while false
        // gives typedWordInfo, which may itself be null.
        this.autoCorrection = this.words.isEmpty()
                ? null
                : willAutoCorrect ? this.words.get(0) : typedWordInfo;
        this.scoreMap = scoreMap;
        this.gestureInfo = gestureInfo;
        this.transformer = transformer;
        this.extras = extras;
    }

    /**
     * Returns the text of the top candidate, or null when the list is empty.
     */
    public final String getFirstWord() {
        if (words.size() <= 0) {
            return null;
        }
        return words.get(0).word;
    }

    @Override
    public final String toString() {
        return "SuggestedWords: mWillAutoCorrect=" + willAutoCorrect
                + " mTypedWordInfo=" + typedWordInfo
                + " mAutoCorrection=" + autoCorrection
                + " words=" + Arrays.toString(words.toArray());
    }

    /**
     * One candidate; kindAndFlags packs the kind in its low 8 bits, read by hasKind, and a
     * possibly-offensive bit in its top bit, read by toString.
     */
    public static final class SuggestedWordInfo {


        /**
         * Text shown to the user; fromBinaryDictionary stores the casing-transformed word here.
         */
        public final String word;

        /**
         * Holds the prevWordsContext argument; fromBinaryDictionary passes the word as it was
         * before the casing transform, so for those candidates it differs from word only when the
         * transform changed it.
         */
        public final String wordFromDictionary;

        public final int score;

        public final int kindAndFlags;

        /**
         * Derived from word in the constructor, never passed in.
         */
        public final int codePointCount;

        /**
         * Source string such as "main" or "user_shortcut"; isShortcut calls equals on it, so it
         * must be non-null there.
         */
        public final String sourceDictType;

        public final String sourceHint;


        /**
         * Must be non-null for isEnglishNextWord unless isEnglishNextWordPrediction is already
         * true, because that method reads its type only when the flag is false.
         */
        public final Prediction manglishPrediction;


        public final boolean shouldLearn;


        public final boolean isNativeLearntWord;

        // whether is it an inplace transliteration suggestion?
        public final boolean isFromInplaceTransliteration;

        // whether selected/picked by the user or not.
        public final boolean isUserPick;


        // whether new word or not.
        public final boolean isNotInDictionary;

        // whether this prediction is an English "next word" prediction?
        public final boolean isEnglishNextWordPrediction;

        // whether this is a prediction suggestion obtained from English prefix search?
        public final boolean isEnglishContextualPrefixSearch;

        public final WordKindFlags kindFlags;

        public final float confidence;

        /**
         * Short form: the shouldAutoCommit argument lands in shouldLearn, the user-pick flag and
         * both English prediction flags are false, the kind flags are DEFAULT and the confidence
         * is -1.
         */
        public SuggestedWordInfo(final String word, final String prevWordsContext, final int score,
                                 final int kindAndFlags, final String sourceDictId, final Prediction manglishPrediction,
                                 final String sourceHint, final boolean shouldAutoCommit, final boolean isNativeLearntWord,
                                 boolean isFromInplaceTransliteration, final boolean isNotInDictionary) {
            this(word, prevWordsContext, score, kindAndFlags, sourceDictId, manglishPrediction,
                    sourceHint, shouldAutoCommit, isNativeLearntWord, isFromInplaceTransliteration,
                    false /* userPick */, isNotInDictionary, false /* isEnglishNextWordPrediction */,
                    false, /* isEnglishContextualPrefixSearch */
                    WordKindFlags.DEFAULT,
                    -1.0f /* invalid probability */);
        }

        public SuggestedWordInfo(final String word, final String prevWordsContext, final int score,
                                 final int kindAndFlags, final String sourceDictId, final Prediction manglishPrediction,
                                 final String sourceHint, final boolean shouldLearn, final boolean isNativeLearntWord,
                                 final boolean isFromInplaceTransliteration, final boolean isUserPick,
                                 final boolean isNotInDictionary, final boolean isEnglishNextWordPrediction,
                                 final boolean isEnglishContextualPrefixSearch, final WordKindFlags kindFlags,
                                 final float confidence) {
            this.kindFlags = kindFlags;
            this.word = word;
            this.wordFromDictionary = prevWordsContext;
            this.score = score;
            this.kindAndFlags = kindAndFlags;
            this.sourceDictType = sourceDictId;
            this.codePointCount = CodePoints.codePointLength(word);
            this.manglishPrediction = manglishPrediction;
            this.sourceHint = sourceHint;
            this.shouldLearn = shouldLearn;
            this.isNativeLearntWord = isNativeLearntWord;
            this.isFromInplaceTransliteration = isFromInplaceTransliteration;
            this.isUserPick = isUserPick;
            this.isNotInDictionary = isNotInDictionary;
            this.isEnglishNextWordPrediction = isEnglishNextWordPrediction;
            this.isEnglishContextualPrefixSearch = isEnglishContextualPrefixSearch;
            this.confidence = confidence;
        }

        /**
         * Exact, case-sensitive match on the source type; the same string maps to
         * CLIPBOARD_SHORTCUT in kindFromName.
         */
        public final boolean isShortcut() {
            return sourceDictType.equals("user_shortcut");
        }

        /**
         * Compares only the low 8 bits, so higher flag bits are ignored: with kindAndFlags
         * 0x8000000B, hasKind(11) is true and hasKind(0x8000000B) is false.
         */
        public final boolean hasKind(final int kind) {
            return (kindAndFlags & 0xFF) == kind;
        }

        /**
         * Whether it's a next word prediction (English or native) or not?
         *
         * @return true if next word prediction, false otherwise.
         */
        public final boolean isEnglishNextWord() {
            return isEnglishNextWordPrediction || manglishPrediction.getType() == Prediction.PredictionType.NATIVE_NEXT_WORD || manglishPrediction.getType() == Prediction.PredictionType.NEXT_WORD_ENGLISH;
        }


        /**
         * Learnable only when shouldLearn is set and the low-byte kind is not 11; kindAndFlags
         * 0x10B has kind 11, so it returns false even with shouldLearn true.
         */
        public final boolean isLearnable() {
            return shouldLearn && !hasKind(11);
        }

        /**
         * Tests source names in a fixed order and falls back to LOCAL for anything unmatched. The
         * English next-word flag is tested after every name up to "native_next_word" but before
         * "history", "main" and "aosp_native_layout_dict", so a "main" source with the flag set
         * becomes NEXT_WORD_ENGLISH while "native_next_word" stays NATIVE_NEXT_WORD. The second
         * and third arguments go into the Prediction unchanged.
         */
        public static Prediction kindFromName(String kind, String word, String ms, boolean isEnglishNextWordPrediction) {
            return new Prediction(
                    kind.equals("manglish_online") ? Prediction.PredictionType.ONLINE : kind.equals("manglish_offline") ? Prediction.PredictionType.OFFLINE : kind.equals("manglish_fst") ? Prediction.PredictionType.FST : kind.equals("native_spell_correct") ? Prediction.PredictionType.SPELL_CORRECTION : kind.equals("user_native") ? Prediction.PredictionType.USER_NATIVE_WORD : kind.equals("gesture") ? Prediction.PredictionType.GESTURE_INPUT : kind.equals("handwriting") ? Prediction.PredictionType.HANDWRITING : kind.equals("custom_override") ? Prediction.PredictionType.CUSTOM_OVERRIDE : kind.equals("native_layout_predictions") ? Prediction.PredictionType.NATIVE_LAYOUT_PREDICTIONS : kind.equals("user_shortcut") ? Prediction.PredictionType.CLIPBOARD_SHORTCUT : kind.equals("emoji_suggestions") ? Prediction.PredictionType.EMOJI_SUGGESTIONS : kind.equals("native_contextual_predictions") ? Prediction.PredictionType.NATIVE_CONTEXTUAL : kind.equals("native_next_word") ? Prediction.PredictionType.NATIVE_NEXT_WORD : isEnglishNextWordPrediction ? Prediction.PredictionType.NEXT_WORD_ENGLISH : kind.equals("history") ? Prediction.PredictionType.USER_HISTORY : kind.equals("main") ? Prediction.PredictionType.ENGLISH_DICTIONARY : kind.equals("aosp_native_layout_dict") ? Prediction.PredictionType.AOSP_NATIVE_DICT : Prediction.PredictionType.LOCAL,
                    word,
                    ms);
        }

        /**
         * Inverse for the listed types only; every other type, including LOCAL, USER_HISTORY,
         * ENGLISH_DICTIONARY, AOSP_NATIVE_DICT and NEXT_WORD_ENGLISH, yields "user_typed".
         */
        public static String kindToName(Prediction.PredictionType type) {
            return type == Prediction.PredictionType.ONLINE ? "manglish_online" : type == Prediction.PredictionType.OFFLINE ? "manglish_offline" : type == Prediction.PredictionType.SPELL_CORRECTION ? "native_spell_correct" : type == Prediction.PredictionType.FST ? "manglish_fst" : type == Prediction.PredictionType.USER_NATIVE_WORD ? "user_native" : type == Prediction.PredictionType.GESTURE_INPUT ? "gesture" : type == Prediction.PredictionType.EMOJI_SUGGESTIONS ? "emoji_suggestions" : type == Prediction.PredictionType.HANDWRITING ? "handwriting" : type == Prediction.PredictionType.CLIPBOARD_SHORTCUT ? "user_shortcut" : type == Prediction.PredictionType.CUSTOM_OVERRIDE ? "custom_override" : type == Prediction.PredictionType.NATIVE_LAYOUT_PREDICTIONS ? "native_layout_predictions" : type == Prediction.PredictionType.NATIVE_NEXT_WORD ? "native_next_word" : type == Prediction.PredictionType.NATIVE_CONTEXTUAL ? "native_contextual_predictions" : "user_typed";
        }

        /**
         * Builds a learnable candidate from a slice of dictionary code points: length code points
         * from offset form the raw word, the casing mode transforms it for the locale, and the
         * output kind sets the two English prediction flags.
         */
        public static SuggestedWordInfo fromBinaryDictionary(
                int[] codePoints, int offset, int length, final CaseMode trans,
                int frequency, float confidence,
                int kindAndFlags, String sourceDictType, Locale language, BinaryDictionary.BinaryDictionaryOutputs dict,
                String next) {
            // A null locale falls back to English for the casing transform.
            final Locale resolvedLanguage = language != null ? language : Locale.ENGLISH;
            // An invalid code point or a slice that runs past the array makes this String
            // constructor throw.
            String word = new String(codePoints, offset, length);
            final String transformedWord = trans.transform(word, resolvedLanguage);

            boolean isEnglishNextWordPrediction = dict == BinaryDictionary.BinaryDictionaryOutputs.NEXT_WORD_PREDICTION;
            // At most one of the two flags is true, because dict is compared with two different
            // constants.
            boolean isEnglishContextualPrefixSearch = dict == BinaryDictionary.BinaryDictionaryOutputs.NEXT_WORD_PREFIX_SEARCH_PREDICTION;

            // The raw word goes to wordFromDictionary, while next and the transformed word become
            // the second and third arguments of the Prediction.
            return new SuggestedWordInfo(transformedWord, word, frequency, kindAndFlags,
                    sourceDictType, kindFromName(sourceDictType, next, transformedWord, isEnglishNextWordPrediction), null /* sourceHint */, true /* shouldLearn */,
                    false /* isNativeLearntWord */,
                    false /* isFromInplaceTransliteration */,
                    false /* isUserPick */,
                    false /* isNotInDictionary */, isEnglishNextWordPrediction, isEnglishContextualPrefixSearch, WordKindFlags.DEFAULT, confidence);
        }

        /**
         * Keeps the first candidate for each word text and drops later ones, changing the list in
         * place; scores are not compared, so list order decides which entry survives. The loop
         * reads size() on every pass, so it follows the list as it shrinks.
         */
        public static void removeDuplicates(final ArrayList<SuggestedWordInfo> candidates) {
            if (candidates.isEmpty()) {
                return;
            }
            for (int firstIndex = 0; firstIndex < candidates.size(); ++firstIndex) {
                String firstWord = candidates.get(firstIndex).word;
                removeDuplicatesFrom(firstIndex, firstWord, candidates);
            }
        }

        /**
         * Removes every candidate after firstIndex whose word equals firstWord. After a removal
         * the index steps back so the element shifted into that slot is checked too: for [a, b, a,
         * a] and firstIndex 0, index 2 is removed, the next a moves to 2 and is removed as well,
         * leaving [a, b].
         */
        public static void removeDuplicatesFrom(final int firstIndex, final String firstWord, final ArrayList<SuggestedWordInfo> candidates) {
            if (candidates.isEmpty()) {
                return;
            }
            for (int laterIndex = firstIndex + 1; laterIndex < candidates.size(); ++laterIndex) {
                // firstWord must be non-null whenever a later candidate exists, since equals is
                // called on it.
                if (firstWord.equals(candidates.get(laterIndex).word)) {
                    candidates.remove(laterIndex);
                    --laterIndex;
                }
            }
        }

        /**
         * Value pair of kind bits and an offensive flag, with equality and hashing based on both.
         */
        public static final class WordKindFlags {

            /**
             * Zero kind bits and not offensive; the short SuggestedWordInfo constructor and
             * fromBinaryDictionary both use it.
             */
            public static final WordKindFlags DEFAULT = new WordKindFlags(0, false);

            public final int kindBits;
            public final boolean possiblyOffensive;

            public WordKindFlags(final int kindBits, boolean possiblyOffensive) {
                this.kindBits = kindBits;
                this.possiblyOffensive = possiblyOffensive;
            }

            @Override
            public final boolean equals(final Object o) {
                if (!(o instanceof WordKindFlags)) return false;
                final WordKindFlags other = (WordKindFlags) o;
                return possiblyOffensive == other.possiblyOffensive && kindBits == other.kindBits;
            }

            @Override
            public final int hashCode() {
                // 1231 and 1237 are the hash codes of Boolean true and false, so DEFAULT hashes to
                // 31 * 1237 + 0 = 38347.
                return 31 * (possiblyOffensive ? 1231 : 1237) + kindBits;
            }

            // Record-style text: the class name followed by each component name and value.
            @Override
            public final String toString() {
                final Object[] values = new Object[] {kindBits, possiblyOffensive};
                // Component names come from the fixed "a;b" list and pair with values by index, so
                // DEFAULT prints WordKindFlags[a=0, b=false].
                final String[] names = "a;b".length() == 0 ? new String[0] : "a;b".split(";");
                final StringBuilder builder = new StringBuilder();
                builder.append(WordKindFlags.class.getSimpleName());
                builder.append("[");
                for (int index = 0; index < names.length; index++) {
                    builder.append(names[index]).append("=").append(values[index]);
                    if (index != names.length - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append("]").toString();
            }
        }

        @Override
        public final String toString() {
            final StringBuilder builder = new StringBuilder();
            // The possibly-offensive value printed here comes from the top bit of kindAndFlags,
            // not from kindFlags.possiblyOffensive.
            builder.append("SuggestedWordInfo{").append("mWord='").append(word).append('\'').append(", mWordFromDictionary='").append(wordFromDictionary).append('\'').append(", mScore=").append(score).append(", mKindAndFlags=").append(kindAndFlags).append(", mCodePointCount=").append(codePointCount).append(", mSourceDictType=").append(sourceDictType).append(", mManglishPrediction=").append(manglishPrediction).append(", shouldLearn=").append(shouldLearn).append(", isNativeLearntWord=").append(isNativeLearntWord).append(", isFromInplaceTransliteration=").append(isFromInplaceTransliteration).append(", isEnglishNextWordPrediction=").append(isEnglishNextWordPrediction).append(", isEnglishContextualPrefixSearch=").append(isEnglishContextualPrefixSearch).append(", isPossiblyOffensive=").append((kindAndFlags & 0x80000000) != 0).append('}');
            return builder.toString();
        }
    }

}
