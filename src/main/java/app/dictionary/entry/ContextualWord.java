/*
 * Pairs a WordInfo with the NgramContext it follows and gives the pair value equality, so pairs
 * can be compared in lists and used as hash keys. Both fields must be non-null, because equals and
 * hashCode call methods on them.
 */
package app.dictionary.entry;

import com.ixtebex.keyboard.input.inputconnection.NgramContext;

/**
 * Repräsentiert ein Word zusammen mit dem zugehörigen NgramContext.
 */
public final class ContextualWord {

    public final WordInfo word;
    /**
     * Kontext für die WordInfo.
     */
    public final NgramContext context;

    public ContextualWord(WordInfo word, NgramContext context) {
        this.word = word;
        this.context = context;
    }


    /**
     * Override des standard Methoden.
     */

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContextualWord)) {
            return false;
        }
        ContextualWord oi = (ContextualWord) o;
        return word.equals(oi.word) && context.equals(oi.context);
    }

    @Override
    public int hashCode() {
        // XOR of the two field hashes keeps this consistent with equals, which compares the same
        // two fields.
        return word.hashCode() ^ context.hashCode();
    }

}
