/*
 * Wraps a BinaryDictionary behind a read/write lock so that lookups from many threads can share
 * the read lock while close takes the write lock alone. The constructor times the dictionary load
 * with an optional perf trace. It then loads a trigram language model under a separate Firebase
 * trace when a model name and an asset manager are given and the dictionary reports itself valid.
 * Each lookup only tries the read lock and never waits for it. If another thread holds the write
 * lock, the lookup returns a fallback value (-1, null or false) instead of querying the
 * dictionary.
 */
package dictionary;

import android.content.res.AssetManager;

import com.android.inputmethod.latin.BinaryDictionary;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import app.appcontext.AppContextHolder;
import com.google.firebase.perf.application.AppStateMonitor;
import app.dictionary.session.DictionarySession;
import casing.NgramRequest;
import app.perf2.TraceFactory;
import app.perf2.PerfTrace;
import app.perf2.Tracer;
import com.google.firebase.perf.FirebasePerformance;
import app.dictionary.entry.DictionaryWord;

import com.google.firebase.perf.transport.TransportManager;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ThreadSafeBinaryDictionary extends Dictionary {
    /**
     * One lock guards every access to binaryDictionary: lookups share the read lock, and close
     * holds the write lock so it never runs during a lookup.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final BinaryDictionary binaryDictionary;

    public ThreadSafeBinaryDictionary(String fd, long offset, long length, Locale locale, String dicTypeId,
                               String trigramModelFileName, AssetManager assetManager, boolean enableHardwareAcceleration
    ) {
        super(dicTypeId, locale);
        // createLoadTask may return null, in which case the load simply goes untimed; both start
        // and stop check for null.
        Tracer loadTrace = DictionarySession.createLoadTask(this, true, enableHardwareAcceleration);
        if (loadTrace != null) {
            ((PerfTrace) loadTrace).start();
        }

        BinaryDictionary dictionary = new BinaryDictionary(fd, offset, length, false, locale, dicTypeId, false);
        this.binaryDictionary = dictionary;
        if (loadTrace != null) {
            ((PerfTrace) loadTrace).stop();
        }

        // The language model loads only when all three conditions hold; with a null file name, a
        // null asset manager or an invalid dictionary, the constructor skips it silently.
        if (trigramModelFileName != null && assetManager != null && this.binaryDictionary.isValidDictionary()) {
            TraceFactory perfMonitor = AppContextHolder.traceFactory;
            // getClass() here, and on perfProvider below, only forces a NullPointerException if
            // the holder's field is null.
            perfMonitor.getClass();
            FirebasePerformance perfProvider = (FirebasePerformance) perfMonitor.perfProvider;
            String traceName = "english_lm_load";
            perfProvider.getClass();
            // The trace is built directly from the Firebase singletons rather than through
            // perfProvider, so it covers only the loadTrigramLanguageModel call.
            Trace trace =
                    new Trace(traceName, TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());
            trace.start();
            this.binaryDictionary.loadTrigramLanguageModel(trigramModelFileName, assetManager);
            trace.stop();
        }

    }

    /**
     * Blocks until every current reader releases the read lock, then closes the dictionary while
     * holding the write lock, so no lookup can run during the close.
     */
    @Override
    public final void close() {
        ReentrantReadWriteLock lock = this.lock;
        lock.writeLock().lock();

        try {
            this.binaryDictionary.close();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns -1 without waiting when the read lock is unavailable, so callers cannot tell a busy
     * lock from a value the dictionary itself returns.
     */
    @Override
    public final int getFrequency(String word) {
        int frequency = -1;
        ReentrantReadWriteLock lock = this.lock;
        // tryLock fails at once when another thread holds the write lock, for example during
        // close, instead of blocking the caller.
        if (lock.readLock().tryLock()) {
            try {
                frequency = this.binaryDictionary.getFrequency(word);
            } finally {
                lock.readLock().unlock();
            }
        }
        return frequency;
    }

    @Override
    public final int getMaxFrequencyOfExactMatches(String word) {
        int frequency = -1;
        ReentrantReadWriteLock lock = this.lock;
        if (lock.readLock().tryLock()) {
            try {
                frequency = this.binaryDictionary.getMaxFrequencyOfExactMatches(word);
            } finally {
                lock.readLock().unlock();
            }
        }
        return frequency;
    }

    /**
     * Returns null when the read lock cannot be taken at once, so callers must handle a null
     * result.
     */
    @Override
    public final SuggestionsResult getSuggestions(NgramRequest ngramRequest) {
        SuggestionsResult suggestions = null;
        ReentrantReadWriteLock lock = this.lock;
        if (lock.readLock().tryLock()) {
            try {
                suggestions = this.binaryDictionary.getSuggestions(ngramRequest);
            } finally {
                lock.readLock().unlock();
            }
        }
        return suggestions;
    }

    /**
     * Uses the same -1 fallback as getFrequency when the lock is busy.
     */
    @Override
    public final int getWordId(String word) {
        int wordId = -1;
        ReentrantReadWriteLock lock = this.lock;
        if (lock.readLock().tryLock()) {
            try {
                wordId = this.binaryDictionary.getWordId(word);
            } finally {
                lock.readLock().unlock();
            }
        }
        return wordId;
    }

    /**
     * Yields null when the lock is busy.
     */
    @Override
    public final DictionaryWord getWordProperty(String word, boolean isBeginningOfSentence) {
        DictionaryWord property = null;
        ReentrantReadWriteLock lock = this.lock;
        if (lock.readLock().tryLock()) {
            try {
                property = this.binaryDictionary.getWordProperty(word, isBeginningOfSentence);
            } finally {
                lock.readLock().unlock();
            }
        }
        return property;
    }

    /**
     * A busy lock reads as false, the same as a word that is not in the dictionary.
     */
    @Override
    public final boolean isInDictionary(String word) {
        boolean inDictionary = false;
        ReentrantReadWriteLock lock = this.lock;
        if (lock.readLock().tryLock()) {
            try {
                inDictionary = this.binaryDictionary.isInDictionary(word);
            } finally {
                lock.readLock().unlock();
            }
        }
        return inDictionary;
    }
}
