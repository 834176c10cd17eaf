package keyboard.state;

import prediction.SuggestedWords;

/** Receives the suggestions that a lookup publishes, on the main thread. */
public interface SuggestionListener {
    /** New suggestions for the text being typed. */
    void onUpdate(SuggestedWords suggestedWords);

    /** The words for a gesture; isTailBatchInput is set for the last result of the gesture. */
    void onResults(SuggestedWords suggestedWords, boolean isTailBatchInput);

    /** The lookup found nothing to show. */
    void onClear();

    /** The online transliteration gave nothing; show the offline result of the session instead. */
    void onPartialResults(KeyboardSession session, boolean isTransliterationEnabled);
}
