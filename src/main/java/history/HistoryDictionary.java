package history;

import android.content.Context;

import app.dictionary.jobs.DictionaryHolder;

import java.util.Locale;

/**
 * The words the user typed, learnt per language; suggestions and next-word predictions read it
 * like the main dictionary.
 */
public final class HistoryDictionary extends DictionaryHolder {

    private HistoryDictionary(Context context, Locale locale) {
        super(context, "UserHistoryDictionary." + locale, locale, "history");
    }

    public static HistoryDictionary create(Context context, Locale locale) {
        HistoryDictionary dictionary = new HistoryDictionary(context, locale);
        dictionary.prepareForRead();
        return dictionary;
    }
}
