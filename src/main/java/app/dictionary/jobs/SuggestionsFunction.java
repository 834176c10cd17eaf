/*
 * Function that, given a BinaryDictionary, returns its suggestions for the stored ngram request.
 * If the dictionary reports corruption after the lookup, it logs an error, sends an analytics
 * event for the "history" type and queues a DictionaryReloadTask on the holder, which deletes the
 * file.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import casing.NgramRequest;
import timber.log.Timber;


import java.util.function.Function;

public final class SuggestionsFunction implements Function {
    public final DictionaryHolder holder;
    public final NgramRequest request;

    public SuggestionsFunction(DictionaryHolder dictionaryHolder, NgramRequest ngramRequest) {
        this.holder = dictionaryHolder;
        this.request = ngramRequest;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object o) {
        BinaryDictionary binaryDictionary = (BinaryDictionary) o;
        Dictionary.SuggestionsResult suggestions = binaryDictionary.getSuggestions(this.request);
        // Corruption is checked after the lookup, and the suggestions already fetched are still
        // returned.
        if (binaryDictionary.isCorrupted()) {
            DictionaryHolder dictionaryHolder = this.holder;
            Object[] args = {dictionaryHolder.dictionaryName};
            Timber.Forest.e("Dictionary (%s) is corrupted. Remove and regenerate it.", args);
            if ("history".equals(dictionaryHolder.mDictType)) {
                AnalyticsLogger.logEvent(AnalyticsEvent.USER_HISTORY_DICT_CORRUPTED);
            }
            // The reload goes through the holder's runAsync, so the file is deleted there rather
            // than on this call's thread.
            dictionaryHolder.runAsync(new DictionaryReloadTask(dictionaryHolder));
        }
        return suggestions;
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
