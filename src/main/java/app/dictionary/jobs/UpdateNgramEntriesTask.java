/*
 * Records one use of a word in its n-gram context in the holder's open dictionary, passing on the
 * validity flag and timestamp given at construction. If no dictionary is open, nothing happens.
 */
package app.dictionary.jobs;

import com.ixtebex.keyboard.input.inputconnection.NgramContext;

public final class UpdateNgramEntriesTask implements Runnable {
    public final DictionaryHolder holder;
    public final NgramContext ngramContext;
    public final String word;
    public final boolean isValidWord;
    public final int timestamp;

    public UpdateNgramEntriesTask(DictionaryHolder dictionaryHolder, NgramContext ngramContext, String word, boolean isValidWord, int timestamp) {
        this.holder = dictionaryHolder;
        this.ngramContext = ngramContext;
        this.word = word;
        this.isValidWord = isValidWord;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        if (dictionaryHolder.dictionary == null) {
            return;
        }
        // Each task passes a fixed count of 1, so one task records one occurrence.
        dictionaryHolder.dictionary.updateEntriesForWordWithNgramContext(this.ngramContext, this.word, this.isValidWord, 1, this.timestamp);
    }
}
