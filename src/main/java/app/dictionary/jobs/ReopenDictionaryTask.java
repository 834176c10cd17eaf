/*
 * Makes sure the holder has a usable dictionary and records the outcome on a perf trace. If the
 * given file is missing, a new dictionary is created at the holder's path. If it exists and no
 * dictionary is open, it is opened from the holder's file and checked. Any existing dictionary is
 * left alone and the outcome stays "skipped". In every case the shared reopening flag is cleared
 * at the end.
 */
package app.dictionary.jobs;

import com.android.inputmethod.latin.BinaryDictionary;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.perf2.PerfTrace;
import app.dictionary.session.DictionarySession;
import app.perf2.Tracer;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReopenDictionaryTask implements Runnable {
    public final DictionaryHolder holder;
    public final File file;
    public final AtomicBoolean reopening;

    public ReopenDictionaryTask(DictionaryHolder dictionaryHolder, File file, AtomicBoolean reopening) {
        this.holder = dictionaryHolder;
        this.file = file;
        this.reopening = reopening;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DictionaryHolder dictionaryHolder = this.holder;
        File file = this.file;
        AtomicBoolean reopening = this.reopening;
        // The trace may be null, so each use of it is guarded.
        Tracer perfTrace = DictionarySession.createLoadTask(dictionaryHolder, true, false);
        if (perfTrace != null) {
            ((PerfTrace) perfTrace).start();
        }
        String outcome = "skipped";
        try {
            // Existence is tested on the passed file, while opening and creating both use the
            // holder's dictionaryFile.
            if (!file.exists()) {
                dictionaryHolder.deleteDictionaryFile();
                (dictionaryHolder.dictionary = new BinaryDictionary(dictionaryHolder.dictionaryFile.getAbsolutePath(), true,
                        dictionaryHolder.mLocale, dictionaryHolder.mDictType, 403L, dictionaryHolder.getHeaderAttributeMap()))
                        .flushWithGCIfHasUpdated();
                outcome = "created";
            } else {
                BinaryDictionary previous = dictionaryHolder.dictionary;
                if (previous == null) {
                    File dictionaryFile = dictionaryHolder.dictionaryFile;
                    // Opens the whole file, from offset 0 for its full length.
                    dictionaryHolder.dictionary = new BinaryDictionary(dictionaryFile.getAbsolutePath(), 0L,
                            dictionaryFile.length(), true, dictionaryHolder.mLocale, dictionaryHolder.mDictType, true);
                    if (previous != null) {
                        previous.close();
                    }
                    // The previous mState becomes the outcome, for example a checksum stored by
                    // CloseDictionaryTask. mState is then marked "reopened".
                    outcome = dictionaryHolder.mState;
                    dictionaryHolder.mState = "reopened";
                    BinaryDictionary reopened = dictionaryHolder.dictionary;
                    // A dictionary that is invalid or not at format 403 is deleted and created
                    // again, and the outcome becomes "reopened_corrupt".
                    if (reopened != null && (!reopened.isValidDictionary() || reopened.getFormatVersion() != 403)) {
                        dictionaryHolder.deleteDictionaryFile();
                        (dictionaryHolder.dictionary = new BinaryDictionary(dictionaryHolder.dictionaryFile.getAbsolutePath(), true,
                                dictionaryHolder.mLocale, dictionaryHolder.mDictType, 403L, dictionaryHolder.getHeaderAttributeMap()))
                                .flushWithGCIfHasUpdated();
                        outcome = "reopened_corrupt";
                        // Corruption is reported to analytics only for the "history" dictionary
                        // type.
                        if ("history".equals(dictionaryHolder.mDictType)) {
                            AnalyticsLogger.logEvent(AnalyticsEvent.USER_HISTORY_DICT_CORRUPTED);
                        }
                    }
                }
            }
        } finally {
            // Runs even when opening or creating throws. The flag is cleared, and the trace is
            // stopped with the outcome reached so far, which is still "skipped" if the exception
            // came first.
            reopening.set(false);
            if (perfTrace != null) {
                PerfTrace sectionTrace = (PerfTrace) perfTrace;
                sectionTrace.trace.putAttribute("outcome", outcome);
                sectionTrace.stop();
            }
        }
    }
}
