package app.learnt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The native words the user picked for what they typed in Latin: under the lower-case Latin word,
 * the JSON of the prediction that was picked. Transliteration offers the learnt word first.
 */
public final class LearntWordsStore {
    public final Context context;
    public SharedPreferences prefs;
    /** When set, a learnt word shows only for the full Latin word it was learnt from. */
    public boolean disableNativeLearnt;

    public LearntWordsStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("typed_words", Context.MODE_PRIVATE);
    }

    /** Learnt words are looked up once at least one was learnt. */
    public boolean isLearntEnabled() {
        return prefs != null && !prefs.getAll().isEmpty();
    }
}
