/*
 * Function that, given a BinaryDictionary, returns its highest frequency among exact matches of
 * the word captured at construction. andThen and compose keep the interface defaults.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;


import java.util.function.Function;

public final class MaxFrequencyFunction implements Function {
    public final String word;

    public MaxFrequencyFunction(String word) {
        this.word = word;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object o) {
        String word = this.word;
        // The argument must be a BinaryDictionary, or the cast throws ClassCastException.
        return ((BinaryDictionary) o).getMaxFrequencyOfExactMatches(word);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
