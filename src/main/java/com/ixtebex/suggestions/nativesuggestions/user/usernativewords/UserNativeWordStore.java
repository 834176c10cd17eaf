/*
 * Stores user-added English-to-native word pairs in the private SharedPreferences file
 * "user_native_words", one entry per English word. Provider hands out one shared instance, created
 * on first use. Lookups and removals normalize the key by lowercasing in the default locale and
 * trimming.
 */
package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.text.StringsKt;

import prediction.Prediction;
import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.Locale;

public final class UserNativeWordStore {

    public static final Provider provider = new Provider();

    /**
     * Volatile so that the unlocked first check in Provider.get sees a fully constructed instance
     * published by another thread.
     */
    public static volatile UserNativeWordStore instance;

    public final SharedPreferences prefs;

    // Lazily creates the single store, bound to the application context.
    public static final class Provider {
        /**
         * Double-checked locking: a fast return without the lock, then a second check inside it so
         * that two racing threads cannot create two stores.
         */
        public final UserNativeWordStore get(Context context) {
            UserNativeWordStore userNativeWordStore = UserNativeWordStore.instance;
            if (userNativeWordStore != null) {
                return userNativeWordStore;
            }
            synchronized (this) {
                UserNativeWordStore userNativeWordStore2 = UserNativeWordStore.instance;
                if (userNativeWordStore2 != null) {
                    return userNativeWordStore2;
                }
                // Uses the application context, so the long-lived instance does not retain the
                // activity that first requested it.
                UserNativeWordStore userNativeWordStore3 = new UserNativeWordStore(context.getApplicationContext());
                UserNativeWordStore.instance = userNativeWordStore3;
                return userNativeWordStore3;
            }
        }
    }

    public UserNativeWordStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_native_words", 0);
        this.prefs = sharedPreferences;
    }

    // Keys are the English words, lowercased and trimmed.
    public final SuggestedWordInfo findWord(String str, boolean flag) {
        Locale locale = Locale.getDefault();
        String lowerCase = str.toLowerCase(locale);
        String obj = StringsKt.trim(lowerCase).toString();
        // Returns null when no native word is stored; for example, " Water " is looked up under
        // the key "water".
        String string = this.prefs.getString(obj, (String) null);
        if (string == null) {
            return null;
        }
        // The prediction keeps the caller's original, unnormalized string alongside the stored
        // native word.
        Prediction prediction = new Prediction(Prediction.PredictionType.USER_NATIVE_WORD, str, string);
        // The score is Integer.MAX_VALUE, and `flag` is passed through unchanged as one of the
        // trailing boolean arguments.
        return new SuggestedWordInfo(prediction.getPrediction(), "", Integer.MAX_VALUE, 0, SuggestedWordInfo.kindToName(prediction.getType()), prediction, null, false, false, flag, true);
    }

    public final void removeWord(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        Locale locale = Locale.getDefault();
        String lowerCase = str.toLowerCase(locale);
        // apply() writes the removal asynchronously, so the in-memory preferences reflect it
        // immediately but the disk write may complete later.
        edit.remove(StringsKt.trim(lowerCase).toString()).apply();
    }
}
