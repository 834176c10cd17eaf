/*
 * Maps referrer-service outcomes to records and writes the first usable one to local preferences.
 * makeFallbackReferrer holds back error placeholders until a stored retry counter reaches five.
 * storeReferrerData splits the referrer URL into UTM parameters and writes them, with the raw
 * fields, only while no URL is stored. resumeIfActive hands the result to a waiting coroutine at
 * most once, and the callback uses errorNames and responseNames to name response codes.
 */
package referrer;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.appcontext.AppContextHolder;
import kotlin.collections.builders.MapBuilder;
import app.logging.CrashLogger;
import kotlin.text.CharsKt;
import com.ixtebex.settings.SettingsStore;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CancellableContinuation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ReferrerHelper {
    public static final HashMap<Integer, String> errorNames;
    public static final HashMap<Integer, String> responseNames;

    // Returns null while retries remain; after five attempts a placeholder referrer carrying the error is produced.
    public static PlayStoreReferrerData makeFallbackReferrer(String errorText) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        if (settingsStore.localPrefs.getInt("utm_retry_count", 0) < 5) {
            settingsStore.localPrefs.edit().putInt("utm_retry_count", settingsStore.localPrefs.getInt("utm_retry_count", 0) + 1).apply();
            return null;
        }
        return new PlayStoreReferrerData("utm_source=utm_data_not_available&utm_campaign=" + errorText, 62);
    }

    /** @noinspection unchecked*/
    public static void storeReferrerData(PlayStoreReferrerData playStoreReferrerData) {
        ReferrerStore referrerStore = ReferrerStore.SingletonHolder.getInstance();
        referrerStore.getClass();
        String referrerUrl = playStoreReferrerData.referrerUrl;
        // Writes only when no referrer_url key exists, so the first stored record wins. A null or
        // empty URL is never written, so such a record lets a later call store again.
        if (!ReferrerStore.hasStoredReferrer()) {
            MapBuilder builder = new MapBuilder();
            Map map = null;
            parse:
            if (referrerUrl != null && !referrerUrl.isEmpty()) {
                // Prepending '?' makes Uri.parse read a bare query such as "utm_source=a&gclid=b"
                // as "?utm_source=a&gclid=b", so getQueryParameter can find its keys.
                Uri pathWithoutAnchor = referrerUrl.length() > 0 && CharsKt.equals(referrerUrl.charAt(0), '?', false) ? Uri.parse(referrerUrl) : Uri.parse("?" + referrerUrl);
                HashMap hashMap = new HashMap();
                for (String utmParameter : ReferrerStore.UTM_PARAMETERS) {
                    String queryParameter;
                    try {
                        queryParameter = pathWithoutAnchor.getQueryParameter(utmParameter);
                    } catch (Exception e) {
                        CrashLogger crashLogger = AppContextHolder.crashLogger;
                        crashLogger.getClass();
                        crashLogger.crashlytics.log(referrerUrl);
                        CrashLogger crashLogger2 = AppContextHolder.crashLogger;
                        crashLogger2.getClass();
                        crashLogger2.logNonfatal(e);
                        // A parse failure logs the URL and the exception, then leaves the labeled
                        // block with map still null, so the raw referrer fields below are still
                        // stored.
                        break parse;
                    }
                    if (queryParameter != null) {
                        hashMap.put(utmParameter, queryParameter);
                    }
                }
                // A click id without an explicit source is attributed to ads.
                if (hashMap.get("gclid") != null && hashMap.get("utm_source") == null) {
                    hashMap.put("utm_source", "googleads");
                }
                // An empty result leaves map null, so no UTM keys are added.
                if (!hashMap.isEmpty()) {
                    map = hashMap;
                }
            }
            if (map != null) {
                builder.putAll(map);
            }
            builder.put("referrer_url", referrerUrl);
            builder.put("play_install_version", playStoreReferrerData.installVersion);
            builder.put("play_referrer_click_time_client_seconds", playStoreReferrerData.referrerClickTimeSeconds);
            builder.put("play_referrer_click_time_server_seconds", playStoreReferrerData.referrerClickServerTimeSeconds);
            builder.put("play_install_begin_time_client_seconds", playStoreReferrerData.installBeginTimeSeconds);
            builder.put("play_install_begin_time_server_seconds", playStoreReferrerData.installBeginServerTimeSeconds);
            Map build = builder.build();
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            SharedPreferences prefs = settingsStore.localPrefs;
            prefs.getClass();
            SharedPreferences.Editor edit = prefs.edit();
            Iterator iterator = build.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // A null value also lands in this branch, and both null and empty strings are
                // skipped. Longs go through putLong, and keys never written later read back as
                // defaults in ReferrerStore.
                if (value == null || value instanceof String) {
                    if (!TextUtils.isEmpty((CharSequence) value) && edit != null) {
                        edit.putString(key, (String) value);
                    }
                } else if ((value instanceof Long) && edit != null) {
                    edit.putLong(key, ((Number) value).longValue());
                }
            }
            if (edit != null) {
                edit.apply();
            }
        }
    }

    public static void resumeIfActive(CancellableContinuation cancellableContinuation, PlayStoreReferrerData playStoreReferrerData) {
        // Skipping a completed continuation stops a second outcome, such as a disconnect after
        // setup finished, from resuming it again.
        if (!cancellableContinuation.isCompleted()) {
            cancellableContinuation.resumeWith(playStoreReferrerData);
        }
    }

    static {
        Integer num = 2;
        Pair pair = new Pair(num, "FEATURE_NOT_SUPPORTED");
        Integer num2 = 4;
        Integer num3 = 1;
        Integer num4 = -1;
        errorNames = MapsKt.hashMapOf(pair, new Pair(num2, "PERMISSION_ERROR"));
        Integer num5 = 3;
        responseNames = MapsKt.hashMapOf(new Pair(num3, "SERVICE_UNAVAILABLE"), new Pair(num4, "SERVICE_DISCONNECTED"), new Pair(num5, "DEVELOPER_ERROR"));
    }
}
