package saveable;

import kotlin.jvm.functions.Function1;

import prediction.SuggestedWords;

/** The key by which two suggestions count as the same one: the word they show. */
public final class SuggestionKeySelector implements Function1 {
    public final int kind;

    public SuggestionKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((SuggestedWords.SuggestedWordInfo) item).word;
    }
}
