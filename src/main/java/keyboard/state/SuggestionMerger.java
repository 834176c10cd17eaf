package keyboard.state;

import app.learnt.LearntWordsStore;
import app.suggestions.OverrideSuggestionPatterns;
import app.theme.requests.OnlineSuggestionRequest;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import prediction.NativePostProcessResult;
import prediction.Prediction;
import prediction.SuggestedWords;
import prediction.SuggestedWords.SuggestedWordInfo;
import saveable.SuggestionKeySelector;
import spell.correct.SpellCorrectDictFetch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Puts together the native-script suggestions of one keyboard session: the learnt word, custom
 * overrides, transliteration predictions and the typed word, with no word twice, and publishes
 * them as a partial result and then, once the whole-word (offline or online) transliteration is
 * in, as the final one.
 */
public final class SuggestionMerger {
    /** How many suggestions the strip takes. */
    public static final int MAX_SUGGESTIONS = 3;

    /** Only the online transliteration is shown (remote config). */
    public final boolean hasSettingsEnabled;
    public final KeyboardSession settings;
    public final LearntWordsStore user;
    public final SpellCorrectDictFetch history;
    public final Transliteration transliteration;
    public final OnlineSuggestionRequest dictionary;
    public final OverrideSuggestionPatterns overrides;
    public final NativePredictor nativePredictor;
    /** The words that this session corrected the typed text to. */
    public final ArrayList<String> autoCorrectedWords = new ArrayList<>();

    public SuggestionMerger(boolean hasSettingsEnabled, KeyboardSession settings, LearntWordsStore user,
            SpellCorrectDictFetch history, Transliteration transliteration, OnlineSuggestionRequest dictionary,
            OverrideSuggestionPatterns overrides, NativePredictor nativePredictor) {
        this.hasSettingsEnabled = hasSettingsEnabled;
        this.settings = settings;
        this.user = user;
        this.history = history;
        this.transliteration = transliteration;
        this.dictionary = dictionary;
        this.overrides = overrides;
        this.nativePredictor = nativePredictor;
    }

    /** Inserts item at position (or at the end) unless an item with the same key is there. */
    public final void insertUnique(List list, Object item, Function1 key, int position) {
        Object itemKey = key.invoke(item);
        for (Object other : list) {
            if (Objects.equals(key.invoke(other), itemKey)) {
                return;
            }
        }
        list.add(Math.max(0, Math.min(position, list.size())), item);
    }

    /** The typed text as a suggestion of its own. */
    public final SuggestedWordInfo createWordResult(String text, boolean shouldLearn) {
        Prediction prediction = new Prediction(Prediction.PredictionType.LOCAL, text, text);
        return new SuggestedWordInfo(text, text, Integer.MAX_VALUE, 0,
                SuggestedWordInfo.kindToName(prediction.getType()), prediction, null, shouldLearn, false, false, false);
    }

    public static void appendResult(SuggestionMerger merger, List suggestions, SuggestedWordInfo info) {
        if (info != null) {
            merger.insertUnique(suggestions, info, new SuggestionKeySelector(1), suggestions.size());
        }
    }

    /** Appends the predictions, as suggestions, until the list holds max items. */
    public final void addCandidates(List suggestions, List predictions, int max) {
        for (Object item : predictions) {
            if (suggestions.size() >= max) {
                return;
            }
            Prediction prediction = (Prediction) item;
            appendResult(this, suggestions, new SuggestedWordInfo(prediction.getPrediction(),
                    prediction.getPrediction(), Integer.MAX_VALUE, 0,
                    SuggestedWordInfo.kindToName(prediction.getType()), prediction, null,
                    prediction.isUserVisible(), false, settings.isSpaceAfter, false));
        }
    }

    /** A native prediction replaces the typed Latin word when the word is ended with a space. */
    public static boolean isAutoCorrectCandidate(Prediction prediction, boolean autoCommit) {
        return autoCommit && prediction.getType() != Prediction.PredictionType.LOCAL;
    }

    /** The suggestions for the strip, with the autocorrection (if any) first. */
    public static SuggestedWords buildSuggestionSet(SuggestionMerger merger, String text, List suggestions,
            boolean isFinal, SuggestedWordInfo autoCorrection) {
        ArrayList<SuggestedWordInfo> words = new ArrayList<>(suggestions);
        if (autoCorrection != null) {
            words.remove(autoCorrection);
            words.add(0, autoCorrection);
        }
        return new SuggestedWords(words, merger.createWordResult(text, true), autoCorrection != null,
                false, MapsKt.emptyMap(), null, null, null);
    }

    /**
     * Publishes the final suggestions of the session: the native ones found so far, then the
     * whole-word transliterations (offline or online), with the typed word second.
     */
    public final void processSuggestions(Result result, List wordTransliterations) {
        KeyboardSession session = this.settings;
        if (session.cancelled) {
            return;
        }
        ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>();
        for (Object item : result.partialSuggestions) {
            SuggestedWordInfo info = (SuggestedWordInfo) item;
            if (info.manglishPrediction == null
                    || info.manglishPrediction.getType() != Prediction.PredictionType.LOCAL) {
                appendResult(this, suggestions, info);
            }
        }
        addCandidates(suggestions, wordTransliterations, MAX_SUGGESTIONS - 1);
        addCandidates(suggestions, result.prefixSearchSuggestions, MAX_SUGGESTIONS - 1);
        insertUnique(suggestions, createWordResult(session.text, true), new SuggestionKeySelector(1),
                session.isPassword ? 0 : 1);
        SuggestedWordInfo autoCorrection = result.inplaceTransliteration;
        if (autoCorrection == null && session.isSpaceAfter) {
            for (SuggestedWordInfo candidate : suggestions) {
                if (candidate.manglishPrediction != null
                        && isAutoCorrectCandidate(candidate.manglishPrediction, candidate.isFromInplaceTransliteration)) {
                    autoCorrection = candidate;
                    break;
                }
            }
        }
        if (autoCorrection != null) {
            autoCorrectedWords.add(autoCorrection.word);
        }
        SuggestedWords words = buildSuggestionSet(this, session.text, suggestions, true, autoCorrection);
        words.showAddNewWordButton = result.showAddNewWordButton;
        session.publish(words, true);
    }

    /** What the offline part of a session found, handed to the online part. */
    public static final class Result {
        public static final Result EMPTY = new Result(false, false, CollectionsKt.emptyList(),
                CollectionsKt.emptyList(), false, CollectionsKt.emptyList(), null, null);

        public final boolean hasShownPartialResults;
        public final boolean showAddNewWordButton;
        public final List partialSuggestions;
        public final List prefixSearchSuggestions;
        public final boolean hasFstSuggestions;
        public final List fstSuggestions;
        public final SuggestedWordInfo inplaceTransliteration;
        public final NativePostProcessResult nativePostProcessResult;

        public Result(boolean hasShownPartialResults, boolean showAddNewWordButton, List partialSuggestions,
                List prefixSearchSuggestions, boolean hasFstSuggestions, List fstSuggestions,
                SuggestedWordInfo inplaceTransliteration, NativePostProcessResult nativePostProcessResult) {
            this.hasShownPartialResults = hasShownPartialResults;
            this.showAddNewWordButton = showAddNewWordButton;
            this.partialSuggestions = partialSuggestions;
            this.prefixSearchSuggestions = prefixSearchSuggestions;
            this.hasFstSuggestions = hasFstSuggestions;
            this.fstSuggestions = fstSuggestions;
            this.inplaceTransliteration = inplaceTransliteration;
            this.nativePostProcessResult = nativePostProcessResult;
        }
    }
}
