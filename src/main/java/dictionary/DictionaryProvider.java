package dictionary;

import android.content.Context;

import app.dictionary.DictionaryOption;
import app.dictionary.session.DictionarySession;

import java.util.Locale;

/**
 * The keyboard's one dictionary session (main English dictionary and the user history), and
 * whether its main dictionary is ready for lookups.
 */
public final class DictionaryProvider {
    private static DictionaryProvider instance;

    public final DictionarySession session = new DictionarySession(false);
    public final Status status = new Status();

    private DictionaryProvider() {
    }

    public static synchronized DictionaryProvider getInstance() {
        if (instance == null) {
            instance = new DictionaryProvider();
        }
        return instance;
    }

    public static DictionarySession getSession() {
        return getInstance().session;
    }

    /**
     * Loads the dictionaries of the locale in the background, unless they are loaded already;
     * status.ready turns true once the main dictionary is in.
     */
    public void loadDictionaries(Context context, Locale locale) {
        session.loadDictionaries(context, locale, true, false, false,
                DictionaryOption.getCurrentEnglishDictionaryOption(), type -> {
                    if ("main".equals(type)) {
                        status.ready = session.getMainDictionary() != null;
                    }
                });
        // Loaded before (the listener is not called again): ready now.
        if (session.getMainDictionary() != null) {
            status.ready = true;
        }
    }

    /** Takes the word (each of its space-separated parts) out of the user history. */
    public void removeFromHistory(String word) {
        session.removeFromHistory(word);
    }

    public static final class Status {
        public volatile boolean ready;
    }
}
