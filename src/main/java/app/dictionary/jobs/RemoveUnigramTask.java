/*
 * Kind 0 removes a word's unigram from the holder's dictionary, first running a garbage-collecting
 * flush if the dictionary asks for one. If no dictionary is open it does nothing, and other kinds
 * do nothing either.
 */
package app.dictionary.jobs;


import com.android.inputmethod.latin.BinaryDictionary;


public final class RemoveUnigramTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RemoveUnigramTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                String word = (String) this.argument;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary == null) {
                    return;
                }
                if (binaryDictionary.needsToRunGC(true)) {
                    dictionaryHolder.dictionary.flushWithGC();
                }
                // Removal follows the flush on the same thread, and the same dictionary object is
                // used for both.
                binaryDictionary.removeUnigramEntry(word);
                return;
            }
        }
    }
}
