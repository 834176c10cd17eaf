package app.dictionary.jobs;

import android.content.Context;

import app.dictionary.entry.DictionaryWord;
import casing.NgramRequest;
import com.android.inputmethod.latin.BinaryDictionary;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

/**
 * A dictionary that the keyboard writes to (the user history), kept in a file of its own. Reads
 * run under the read lock and give up when a write holds the lock; every write runs on the
 * dictionary thread under the write lock, through the tasks of this package.
 */
public abstract class DictionaryHolder extends Dictionary {
    /** One thread for the writes of all dictionaries, so they run in the order they were asked. */
    private static final ExecutorService DICTIONARY_THREAD =
            Executors.newSingleThreadExecutor(r -> new Thread(r, "dictionary"));

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final String dictionaryName;
    public final File dictionaryFile;
    /** Null until the file is opened, and again after close. */
    public BinaryDictionary dictionary;
    /** What last happened to the file: its checksum when it was closed, or "reopened". */
    public String mState = "new";
    private final AtomicBoolean reopening = new AtomicBoolean();

    protected DictionaryHolder(Context context, String dictionaryName, Locale locale, String dictType) {
        super(dictType, locale);
        this.dictionaryName = dictionaryName;
        this.dictionaryFile = new File(context.getFilesDir(), dictionaryName + ".dict");
    }

    /** The user history dictionary file of a locale (HistoryDictionary's name, in the files dir). */
    public static File getDictionaryFile(Context context, Locale locale) {
        return new File(context.getFilesDir(), "UserHistoryDictionary." + locale + ".dict");
    }

    /** MD5 of the words and probabilities of the dictionary, in hex. */
    public static String computeChecksum(BinaryDictionary binaryDictionary) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int token = 0;
            do {
                BinaryDictionary.GetNextWordPropertyResult result = binaryDictionary.getNextWordProperty(token);
                if (result.mWordProperty == null) {
                    break;
                }
                md5.update(result.mWordProperty.toString().getBytes());
                token = result.mNextToken;
            } while (token != 0);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void deleteDictionaryFile() {
        dictionaryFile.delete();
    }

    /** The header that a new dictionary file gets. */
    public Map<String, String> getHeaderAttributeMap() {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("dictionary", dictionaryName);
        attributes.put("locale", mLocale.toString());
        attributes.put("version", String.valueOf(System.currentTimeMillis() / 1000));
        return attributes;
    }

    /** Opens the file on the dictionary thread when it is not open and no opening is under way. */
    public final void prepareForRead() {
        if (dictionary == null && reopening.compareAndSet(false, true)) {
            runAsync(new ReopenDictionaryTask(this, dictionaryFile, reopening));
        }
    }

    public final void prepareWrite() {
        prepareForRead();
    }

    /** Runs a write task on the dictionary thread under the write lock. */
    public final void runAsync(Runnable task) {
        DICTIONARY_THREAD.execute(new LockedRunnable(lock.writeLock(), task));
    }

    /** Closes the file on the dictionary thread; the next read or write opens it again. */
    @Override
    public void close() {
        runAsync(() -> {
            if (dictionary != null) {
                dictionary.close();
                dictionary = null;
            }
        });
    }

    private Object read(Function<BinaryDictionary, ?> lookup, Object fallback) {
        prepareForRead();
        if (!lock.readLock().tryLock()) {
            return fallback;
        }
        try {
            BinaryDictionary binaryDictionary = dictionary;
            return binaryDictionary == null ? fallback : lookup.apply(binaryDictionary);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public SuggestionsResult getSuggestions(NgramRequest request) {
        return (SuggestionsResult) read(new SuggestionsFunction(this, request), null);
    }

    @Override
    public boolean isInDictionary(String word) {
        return (Boolean) read(new IsInDictionaryFunction(word), Boolean.FALSE);
    }

    @Override
    public DictionaryWord getWordProperty(String word, boolean isBeginningOfSentence) {
        return (DictionaryWord) read(new WordPropertyFunction(word, isBeginningOfSentence), null);
    }

    @Override
    public int getMaxFrequencyOfExactMatches(String word) {
        return (Integer) read(new MaxFrequencyFunction(word), NOT_A_PROBABILITY);
    }
}
