/*
 * Reads back, from the local preferences of SettingsStore, the referrer record that ReferrerHelper
 * wrote, and exposes the UTM parameter names the helper extracts. The referrer_url key marks that
 * a record was stored; without it getStoredReferrer returns null. The store instance is created
 * lazily through ReferrerStoreProvider and reached through SingletonHolder.
 */
package referrer;

import android.content.SharedPreferences;

import com.ixtebex.settings.SettingsStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.SetsKt;

import java.util.Set;

/** @noinspection SpellCheckingInspection*/
public final class ReferrerStore {
    /**
     * Query keys copied from the referrer URL when present. In ReferrerHelper, gclid also sets
     * utm_source to googleads when no source is given.
     */
    public static final Set<String> UTM_PARAMETERS = SetsKt.setOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "gclid");
    public static final Lazy instanceLazy = LazyKt.lazy(new ReferrerStoreProvider());

    public static String getReferrerUrl() {
        SharedPreferences sharedPreferences = SettingsStore.INSTANCE.localPrefs;
        sharedPreferences.getClass();
        return sharedPreferences.getString("referrer_url", null);
    }

    /**
     * Missing time keys read back as 0 rather than null, so a stored placeholder, whose times were
     * never written, returns zeros. The version stays null when it is absent.
     */
    public static PlayStoreReferrerData getStoredReferrer() {
        String referrerUrl = getReferrerUrl();
        if (referrerUrl == null) {
            return null;
        }
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        SharedPreferences sharedPreferences = settingsStore.localPrefs;
        sharedPreferences.getClass();
        Long valueOf = Long.valueOf(sharedPreferences.getLong("play_referrer_click_time_client_seconds", 0L));
        SharedPreferences sharedPreferences2 = settingsStore.localPrefs;
        sharedPreferences2.getClass();
        Long valueOf2 = Long.valueOf(sharedPreferences2.getLong("play_install_begin_time_client_seconds", 0L));
        SharedPreferences sharedPreferences3 = settingsStore.localPrefs;
        sharedPreferences3.getClass();
        String string = sharedPreferences3.getString("play_install_version", null);
        SharedPreferences sharedPreferences4 = settingsStore.localPrefs;
        sharedPreferences4.getClass();
        Long valueOf3 = Long.valueOf(sharedPreferences4.getLong("play_referrer_click_time_server_seconds", 0L));
        SharedPreferences sharedPreferences5 = settingsStore.localPrefs;
        sharedPreferences5.getClass();
        return new PlayStoreReferrerData(referrerUrl, valueOf, valueOf2, string, valueOf3, Long.valueOf(sharedPreferences5.getLong("play_install_begin_time_server_seconds", 0L)));
    }

    public static boolean hasStoredReferrer() {
        SharedPreferences sharedPreferences = SettingsStore.INSTANCE.localPrefs;
        sharedPreferences.getClass();
        return sharedPreferences.contains("referrer_url");
    }

    public static final class SingletonHolder {
        /**
         * The first call runs ReferrerStoreProvider to create the instance, and later calls return
         * that same instance.
         */
        public static ReferrerStore getInstance() {
            return (ReferrerStore) ReferrerStore.instanceLazy.getValue();
        }
    }
}
