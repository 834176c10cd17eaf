/*
 * Keeps per-input-mode counts of typed words, loading them from the local preferences of
 * SettingsStore when the single instance is first built through Factory. The constructor reads the
 * total count, moving it over from the global preference stores when only they hold a positive
 * value. It then reads each per-mode counter with a default of 0. Counting calls check
 * isCountingEnabled first, so nothing is incremented while personalized learning is turned off.
 */
package app.stats;

import android.content.SharedPreferences;

import com.ixtebex.settings.SettingsStore;

public final class WordTypingCounter {
  public static WordTypingCounter instance;

  public int countSoFar;
  public int englishWordTypedCount;
  public int englishGestureWordTypedCount;
  public int nativeLayoutWordTypedCount;
  public int voiceNativeWordTypedCount;
  public int voiceEnglishWordTypedCount;
  public int voiceRomanizedWordTypedCount;
  public int handwritingNativeWordTypedCount;
  public int handwritingEnglishWordTypedCount;
  public int transliterationWordTypedCount;
  public int nativeLayoutEnglishWordTypedCount;
  public int romanizedWordTypedCount;

  public WordTypingCounter() {
    SettingsStore settings = SettingsStore.INSTANCE;
    SharedPreferences globalPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(settings.context);
    var localPrefs = settings.localPrefs;

    int localCount = localPrefs.getInt("COUNT_SO_FAR", 0);
    // The legacy value comes from the default shared preferences, falling back to the value in
    // settings.prefs when the default store has no such key.
    int legacyGlobalCount =
        globalPrefs.getInt("COUNT_SO_FAR", settings.prefs.getInt("COUNT_SO_FAR", 0));

    // A positive local count wins; a negative local count leaves the total at 0 and skips
    // migration. Example: local 0, default prefs without the key and settings.prefs holding 12
    // give 12, which is then copied to local prefs and removed from both global stores.
    var resolvedCount = 0;
    if (localCount > 0) {
      resolvedCount = localCount;
    } else if (localCount == 0 && legacyGlobalCount > 0) {
      resolvedCount = legacyGlobalCount;
      // Migration: copy the value to local prefs and clear global storage
      localPrefs.edit().putInt("COUNT_SO_FAR", resolvedCount).apply();
      // Removing the key from both global stores keeps a later construction from migrating the
      // same value again; apply writes asynchronously.
      globalPrefs.edit().remove("COUNT_SO_FAR").apply();
      settings.prefs.edit().remove("COUNT_SO_FAR").apply();
    }

    countSoFar = resolvedCount;
    englishWordTypedCount = settings.localPrefs.getInt("ENGLISH_WORD_TYPED_COUNT_SO_FAR", 0);
    englishGestureWordTypedCount =
        settings.localPrefs.getInt("english_gesture_word_typed_count_so_far", 0);
    nativeLayoutWordTypedCount =
        settings.localPrefs.getInt("native_layout_word_typed_count_so_far", 0);
    voiceNativeWordTypedCount = settings.localPrefs.getInt("voice_native_word_typed_count_so_far", 0);
    voiceEnglishWordTypedCount = settings.localPrefs.getInt("voice_english_word_typed_count_so_far", 0);
    voiceRomanizedWordTypedCount = settings.localPrefs.getInt("voice_romanized_word_typed_count_so_far", 0);
    handwritingNativeWordTypedCount = settings.localPrefs.getInt("handwriting_native_word_typed_count_so_far", 0);
    handwritingEnglishWordTypedCount = settings.localPrefs.getInt("handwriting_english_word_typed_count_so_far", 0);
  }

  /**
   * Returns false while noPersonalizedLearning is set in the keyboard input state.
   */
  public boolean isCountingEnabled() {
    return !SettingsStore.INSTANCE.keyboardSettings.inputState.noPersonalizedLearning;
  }

  public void onLatinEnglishWordTyped() {
    if (!isCountingEnabled()) return;

    // Pre-increment, so the logged value is the new count.
    int updatedCount = ++englishWordTypedCount;
    timber.log.Timber.Forest.d("Latin English word typed. Current count: %s", updatedCount);
  }

  public static final class Factory {
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call while instance stays set, so the preference reads and migration run once.
     */
    public static WordTypingCounter getInstance() {
      if (instance == null) {
        instance = new WordTypingCounter();
      }
      return instance;
    }
  }
}
