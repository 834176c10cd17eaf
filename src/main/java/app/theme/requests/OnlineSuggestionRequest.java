/*
 * Holds the ImeService, an input tool code and an endpoint read from app config, plus a static set
 * of Unicode blocks. The static validateResponse checks the key set of one metadata object inside
 * a response array. Exactly candidate_type is accepted in every flavor, and the Japanese flavor
 * also accepts exactly candidate_type with matched_length. Anything else is sent to the crash log,
 * as a non-fatal exception and as an analytics event, guarded by a stored settings mark.
 */
package app.theme.requests;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.core.ImeService;
import app.keyboard.core.Flavor;
import app.logging.CrashLogger;
import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

public final class OnlineSuggestionRequest {
    /**
     * Both surrogate blocks are listed, so a char-by-char Character.UnicodeBlock.of check also
     * matches each half of a supplementary character such as an emoji.
     */
    public static final HashSet<Character.UnicodeBlock> SUPPORTED_UNICODE_BLOCKS = SetsKt.hashSetOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.BASIC_LATIN,
            Character.UnicodeBlock.LATIN_1_SUPPLEMENT, Character.UnicodeBlock.LATIN_EXTENDED_A,
            Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL, Character.UnicodeBlock.LATIN_EXTENDED_B,
            Character.UnicodeBlock.LATIN_EXTENDED_C, Character.UnicodeBlock.LATIN_EXTENDED_D,
            Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS, Character.UnicodeBlock.HIGH_SURROGATES,
            Character.UnicodeBlock.LOW_SURROGATES, Character.UnicodeBlock.CURRENCY_SYMBOLS,
            Character.UnicodeBlock.GENERAL_PUNCTUATION, Character.UnicodeBlock.NUMBER_FORMS,
            Character.UnicodeBlock.ARROWS, Character.UnicodeBlock.MATHEMATICAL_OPERATORS,
            Character.UnicodeBlock.LETTERLIKE_SYMBOLS, Character.UnicodeBlock.VARIATION_SELECTORS});
    public final ImeService client;
    public final String inputToolCode;
    public String endpoint;

    public OnlineSuggestionRequest(ImeService iMEService, String str) {
        // A null input tool code fails here with NullPointerException.
        str.getClass();
        this.inputToolCode = str;
        this.client = iMEService;
        // endpoint is read from config once, at construction, and is not final, so it can be
        // replaced afterwards.
        this.endpoint = AppConfig.getString("transliteration_api_url");
    }

    // Reports once when the candidate metadata of a response has unexpected keys.
    public static void validateResponse(JSONArray jSONArray) throws JSONException {
        List list;
        // In the Chinese flavor the method returns without inspecting or reporting anything.
        boolean z = Flavor.CURRENT_FLAVOR == Flavor.CHINESE;
        if (!z) {
            // getJSONArray throws JSONException when index 1, or its index 0, is missing or not an
            // array; a missing or non-object entry at 3 gives null instead and is handled below.
            JSONObject optJSONObject = jSONArray.getJSONArray(1).getJSONArray(0).optJSONObject(3);
            Iterator<String> keys = optJSONObject != null ? optJSONObject.keys() : null;
            if (keys == null) {
                list = null;
            } else {
                list = SequencesKt.toList(SequencesKt.asSequence(keys));
            }
            // A missing metadata object becomes an empty key list, which fits neither accepted
            // shape and so is reported.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // For example, keys [candidate_type, extra] have size 2, skip this return, and are
            // reported unless the Japanese check below accepts them, which it does not.
            if (list.size() == 1 && Intrinsics.areEqual(list.get(0), "candidate_type")) {
                return;
            }
            // Key order does not matter here, but a third key alongside candidate_type and
            // matched_length still gets reported.
            if (Flavor.CURRENT_FLAVOR != Flavor.JAPANESE || list.size() != 2 || !list.contains("candidate_type") || !list.contains("matched_length")) {
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                // The mark is checked and then set, so once one bad response has been reported,
                // later ones return here.
                if (settingsStore.isSettingMarked("INVALID_ONLINE_SUGGESTION_RESPONSE")) {
                    return;
                }
                settingsStore.markPrompted("INVALID_ONLINE_SUGGESTION_RESPONSE");
                CrashLogger crashLogger = AppContextHolder.crashLogger;
                crashLogger.getClass();
                // The full response is written to the crash log first, so that log line precedes
                // the non-fatal report.
                crashLogger.crashlytics.log("GoogleResponse:\n" + jSONArray);
                CrashLogger crashLogger2 = AppContextHolder.crashLogger;
                crashLogger2.getClass();
                crashLogger2.logNonfatal(new Exception("INVALID_ONLINE_SUGGESTION_RESPONSE"));
                AnalyticsLogger.logEvent(AnalyticsEvent.INVALID_ONLINE_SUGGESTION_RESPONSE);
            }
        }
    }
}
