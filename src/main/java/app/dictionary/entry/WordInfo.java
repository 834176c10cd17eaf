/*
 * Pairs a word with its ProbabilityInfo and gives value equality over both fields, so equal
 * instances match in lists and hashed collections. getProbability unwraps the integer score.
 */
package app.dictionary.entry;

import com.ixtebex.suggestions.englishsuggestions.dict.makedict.ProbabilityInfo;

import java.util.Arrays;

/**
 * Stellt ein Wort mit ein Wahrscheinlichkeit.
 */
public final class WordInfo {

    public final String word;
    public final ProbabilityInfo probability;

    public WordInfo(String word, ProbabilityInfo probability) {
        this.word = word;
        this.probability = probability;
    }

    public int getProbability() {
        return probability.probability;
    }


    /**
     * Override des standard Methoden.
     */

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordInfo)) {
            return false;
        }
        WordInfo oi = (WordInfo) o;
        return word.equals(oi.word) &&
                probability.equals(oi.probability);
    }

    @Override
    public int hashCode() {
        // Hashing the same two fields that equals compares keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{
                word, probability
        });
    }

}
