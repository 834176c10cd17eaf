/*
 * Function that, given a BinaryDictionary, returns the property record for the captured word,
 * passing the beginning-of-sentence flag as given. andThen and compose keep the interface
 * defaults.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;


import java.util.function.Function;

public final class WordPropertyFunction implements Function {
    public final String word;
    public final boolean beginningOfSentence;

    public WordPropertyFunction(String word, boolean beginningOfSentence) {
        this.word = word;
        this.beginningOfSentence = beginningOfSentence;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object o) {
        boolean beginningOfSentence = this.beginningOfSentence;
        // RemoveWordTask makes the same lookup with false and reads the result's info for its
        // count and timestamp.
        return ((BinaryDictionary) o).getWordProperty(word, beginningOfSentence);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
