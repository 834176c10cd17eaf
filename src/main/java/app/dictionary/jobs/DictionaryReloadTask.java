/*
 * Deletes the holder's dictionary file when run. The only constructor sets kind to 0, so that is
 * the only branch reached; SuggestionsFunction queues this task when a dictionary reports
 * corruption.
 */
package app.dictionary.jobs;

public final class DictionaryReloadTask implements Runnable {
    public final int kind;
    public final Object target;

    public DictionaryReloadTask(DictionaryHolder dictionaryHolder) {
        this.kind = 0;
        this.target = dictionaryHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DictionaryHolder) this.target).deleteDictionaryFile();
                return;
        }
    }
}
