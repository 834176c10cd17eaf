package app.suggestions2;

import app.dictionary.session.DictionarySession;
import app.emoji.suggestions.EmojiSuggestionFiller;
import app.suggestion.state.SuggestionListBuilder;
import app.suggestion.state.TypingRequest;
import composing.SuggestionCandidates;
import dictionary.DictionaryProvider;
import prediction.SuggestedWords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One English lookup, run on the suggestions thread: asks the dictionary session for the words
 * that fit the typed text (or, with nothing typed, that follow the previous word), ranks them
 * behind the typed word, decides on autocorrection and publishes the result to the request.
 */
public final class LocaleAliases implements Runnable {
    public final SuggestionController controller;
    public final TypingRequest request;

    public LocaleAliases(SuggestionController controller, TypingRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void run() {
        TypingRequest request = this.request;
        if (request.cancelled) {
            return;
        }
        DictionarySession session = DictionaryProvider.getInstance().session;
        // TypingRequest.typedText holds the language tag of the layout (ENGLISH or AOSP_NATIVE_LAYOUT).
        String languageTag = request.typedText;
        String[] dictTypes = "AOSP_NATIVE_LAYOUT".equals(languageTag)
                ? DictionarySession.NATIVE_DICT_TYPES : DictionarySession.DEFAULT_DICT_TYPES;
        SuggestionCandidates candidates = request.settings;
        String typed = candidates.typedText;
        DictionarySession.SuggestionResult result = session.getSuggestions(
                candidates, request.ngramContext, request.proximityInfo, dictTypes, request.suggestionLists);
        if (request.cancelled) {
            return;
        }
        boolean predicting = typed.isEmpty();
        SuggestionListBuilder.SuggestionList list =
                SuggestionListBuilder.buildSuggestions(result.primary, typed, predicting);
        List<SuggestedWords.SuggestedWordInfo> words = new ArrayList<>(list.suggestions);
        // A typed word that no dictionary knows is corrected on the next separator when the best
        // candidate is a spelling correction of it (or the same word in other caps); a word with
        // digits in it is left as typed. The autocorrection goes first, as SuggestedWords takes it
        // from there.
        boolean willAutoCorrect = false;
        if (!predicting && words.size() > 1 && typed.length() > 1 && typed.chars().noneMatch(Character::isDigit)
                && !session.isKnownWord(typed, languageTag)
                && !session.isKnownWord(typed.toLowerCase(Locale.ROOT), languageTag)) {
            SuggestedWords.SuggestedWordInfo best = words.get(1);
            if (best.hasKind(1) || best.word.equalsIgnoreCase(typed)) {
                willAutoCorrect = true;
                words.set(1, words.get(0));
                words.set(0, best);
            }
        }
        // TypingRequest.isLoading holds whether emoji suggestions are on; they follow the words of the
        // typed word, or of the previous word when nothing is typed.
        if (request.isLoading) {
            String word = typed;
            if (predicting && request.ngramContext.prevWordCount > 0 && request.ngramContext.prevWordsInfo[0] != null
                    && request.ngramContext.prevWordsInfo[0].word != null) {
                word = request.ngramContext.prevWordsInfo[0].word.toString();
            }
            EmojiSuggestionFiller.fill(controller.host.ime, word, words);
        }
        SuggestedWords suggestedWords = new SuggestedWords(words, list.typedSuggestion, willAutoCorrect,
                predicting, Collections.emptyMap(), list, request.suggestionLists, null);
        request.publish(suggestedWords, true);
    }
}
