/*
 * Rebuilds the holder's dictionary. It deletes the file, creates a new BinaryDictionary at the
 * same path with the holder's locale, type, format 403 and header attributes, and then calls the
 * callback.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;

import app.keyboard.core.Callback;

public final class RecreateDictionaryTask implements Runnable {
    public final DictionaryHolder holder;
    public final Callback callback;

    public RecreateDictionaryTask(DictionaryHolder dictionaryHolder, Callback callback) {
        this.holder = dictionaryHolder;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        dictionaryHolder.deleteDictionaryFile();
        // 403 is the format version that ReopenDictionaryTask requires when it reopens a file.
        dictionaryHolder.dictionary = new BinaryDictionary(dictionaryHolder.dictionaryFile.getAbsolutePath(), true, dictionaryHolder.mLocale, dictionaryHolder.mDictType, 403L, dictionaryHolder.getHeaderAttributeMap());
        callback.onDone();
    }
}
