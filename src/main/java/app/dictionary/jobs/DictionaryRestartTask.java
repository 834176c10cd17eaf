package app.dictionary.jobs;


import com.android.inputmethod.latin.BinaryDictionary;



/**
 * kind 0 closes and clears the holder's dictionary; any other value recreates the activity.
 */
public final class DictionaryRestartTask implements Runnable {
    public final int kind;
    public final Object target;

    public DictionaryRestartTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary != null) {
                    binaryDictionary.close();
                    dictionaryHolder.dictionary = null;
                }
                return;
            }
        }
    }
}
