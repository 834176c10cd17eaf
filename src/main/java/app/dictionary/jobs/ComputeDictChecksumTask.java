/*
 * Stores a checksum of the holder's open dictionary in mState, the same value CloseDictionaryTask
 * saves before closing; with no open dictionary, mState is left as it was.
 */
package app.dictionary.jobs;


public final class ComputeDictChecksumTask implements Runnable {
    public final DictionaryHolder holder;

    public ComputeDictChecksumTask(DictionaryHolder dictionaryHolder) {
        this.holder = dictionaryHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        if (dictionaryHolder.dictionary == null) {
            return;
        }
        dictionaryHolder.mState = DictionaryHolder.computeChecksum(dictionaryHolder.dictionary);
    }
}
