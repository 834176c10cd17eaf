/*
 * Closes the holder's open dictionary and reports back. It computes a checksum from the live
 * dictionary, closes it, clears the holder's field, stores the checksum in mState and calls the
 * callback. With no open dictionary it returns at once and the callback is never called.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;

import app.keyboard.core.Callback;

public final class CloseDictionaryTask implements Runnable {
    public final DictionaryHolder holder;
    public final Callback callback;

    public CloseDictionaryTask(DictionaryHolder dictionaryHolder, Callback callback) {
        this.holder = dictionaryHolder;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        Callback callback = this.callback;
        if (dictionaryHolder.dictionary == null) {
            return;
        }
        // The checksum has to be taken here, because the close below clears the dictionary it
        // reads from.
        String computeChecksum = DictionaryHolder.computeChecksum(dictionaryHolder.dictionary);
        BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
        if (binaryDictionary != null) {
            binaryDictionary.close();
            dictionaryHolder.dictionary = null;
        }
        dictionaryHolder.mState = computeChecksum;
        callback.onDone();
    }
}
