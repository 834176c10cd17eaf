/*
 * Volley request that posts an English word and its target language to a remote endpoint and
 * passes the result to the given listeners. getParams builds the form body from the stored word
 * and language, the activity's isFromKeyboard flag, a config flag, the device's unique id from the
 * settings store and fixed app version fields. The fields are read when getParams runs, not when
 * the request is built.
 */
package app.dalnevia;

import appconfig.settings.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import java.util.HashMap;
import java.util.Map;

public final class MissingWordRequest extends StringRequest {

    public final UserNativeWordEntryActivity activity;

    public final String englishWord;

    public final String nativeLang;

    public MissingWordRequest(final UserNativeWordEntryActivity activity, final String englishWord, final String nativeLang, final Response.Listener listener, final Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        super(1, "https://api.example/v/1/marathi/missingwords", listener, errorListener);
        this.activity = activity;
        this.englishWord = englishWord;
        this.nativeLang = nativeLang;
    }

    @Override
    public final Map<String, String> getParams() {
        var params = new HashMap<String, String>();
        // Lazily create the shared settings instance
        // is_fst follows the offline_t13n config flag as read each time getParams runs, not when
        // the request was built.
        boolean fst = AppConfig.getBoolean("offline_t13n");
        params.put("is_fst", fst ? "1" : "0");
        // Flags are sent as the strings "1" or "0"; from_suggestion mirrors the activity's
        // isFromKeyboard value at the moment getParams runs.
        params.put("from_suggestion", this.activity.isFromKeyboard ? "1" : "0");
        params.put("word_en", this.englishWord);
        params.put("word_lang", this.nativeLang);
        params.put("uuid", SettingsStore.INSTANCE.getUniqueId());
        params.put("app_version_code", "11763");
        params.put("app_version_name", "17.6.3");
        return params;
    }
}
