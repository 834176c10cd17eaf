/*
 * Kind 0 runs the given runnable on the holder's dictionary only after a garbage-collecting flush,
 * if the dictionary reports it needs one. With no open dictionary the runnable is skipped; other
 * kinds do nothing.
 */
package app.dictionary.jobs;


import com.android.inputmethod.latin.BinaryDictionary;


public final class GcThenRunTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public GcThenRunTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                Runnable runnable = (Runnable) this.argument;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary == null) {
                    return;
                }
                if (binaryDictionary.needsToRunGC(true)) {
                    dictionaryHolder.dictionary.flushWithGC();
                }
                // Runs on the same thread, directly after any flush, and only when a dictionary
                // was open.
                runnable.run();
                return;
            }
        }
    }
}
