/*
 * Static helpers that turn app events into analytics calls. Most entry points build a Bundle with
 * keys such as item_variant, item_category and used_in_app and pass it to logEventWithParams,
 * which merges in per-event experiment parameters and sends only once the shared analytics holder
 * is initialized. Several entry points also pass key/value pairs to EventLogger as a raw data
 * event. User properties go through logSetting, and the first logSettingChange call first sends a
 * fixed list of properties as null. The daily pings keep a retention-day number and a last-failure
 * time in local preferences, so repeat calls within a day, or within an hour of a failure, do
 * nothing.
 */
package app.analytics4;

import android.os.Bundle;

import app.analytics.AnalyticsEvent;
import app.analytics.DynamicEventName;
import app.analytics.EventName;
import app.analytics2.AnalyticsHolder;
import app.appcontext.AppContextHolder;
import app.emoji.suggestions.RepeatMode;
import app.media.page.SearchQuery;
import appconfig.settings.ExperimentOverrides;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import logging.EventLogger;

import com.ixtebex.settings.SettingsStore;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import sync.RetentionSyncer;

import java.util.Map;


public final class AnalyticsLogger {

    /**
     * Set once the fixed property list in logSettingChange has gone out. Nothing in this class
     * resets it, so within a process that list is sent at most once from here.
     */
    public static boolean preferencesLogged = false;

    /**
     * Logs twice: once through the bundle path with the id as item_variant, and once as a raw data
     * event with the pair id=value.
     */
    public static void logEventWithId(AnalyticsEvent event, String id) {
        logItemEvent(event, null, id);
        EventLogger.logEvent(event, "id", id);
    }

    /**
     * Sends the event through the bundle path with an empty bundle, and also as a raw data event
     * with no pairs.
     */
    public static void logEvent(EventName event) {
        logItemEvent(event, null, null);
        EventLogger.logEvent(event);
    }

    /**
     * item_variant is added only when non-null, but used_in_app is always put, even when it is
     * null.
     */
    public static void logUsedInAppEvent(
            AnalyticsEvent event, String usedInApp, String itemVariant) {
        Bundle params = new Bundle();
        if (itemVariant != null) {
            params.putString("item_variant", itemVariant);
        }
        params.putString("used_in_app", usedInApp);
        logEventWithParams(event, params);
    }

    /**
     * The caller's bundle is changed in place: every entry that experimentGroups holds for this
     * event name is written into it, so an experiment value replaces a caller value under the same
     * key. For example, params {item_variant: x} with overrides {group: b} are sent as
     * {item_variant: x, group: b}.
     */
    public static void logEventWithParams(EventName event, Bundle params) {
        String eventName = event.getEventName();
        Map<String, Map<String, String>> experimentGroups =
                (Map<String, Map<String, String>>) ExperimentOverrides.experimentGroups;
        // Events with no entry in the overrides map get no extra parameters.
        Map<String, String> paramToValue = experimentGroups.get(eventName);
        if (paramToValue != null) {
            for (Map.Entry<String, String> entry : paramToValue.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }

        AnalyticsHolder analytics = AppContextHolder.analytics;
        // Events logged before initialization are dropped, not queued.
        if (analytics.initialized) {
            analytics.analytics.logEvent(eventName, params);
        }
    }

    /**
     * Same double logging as logEventWithId, with the value under item_variant and as the raw pair
     * to=value.
     */
    public static void logEventWithTarget(EventName event, String to) {
        logItemEvent(event, null, to);
        EventLogger.logEvent(event, "to", to);
    }

    /**
     * A null argument leaves its key out of the bundle instead of storing null under it.
     */
    public static void logItemEvent(EventName event,
            String category, String variant) {
        Bundle params = new Bundle();
        if (variant != null) {
            params.putString("item_variant", variant);
        }
        if (category != null) {
            params.putString("item_category", category);
        }
        logEventWithParams(event, params);
    }

    /**
     * Unlike logItemEvent, every key is put here even when its value is null.
     */
    public static void logStickerSent(
            String id,
            String categoryName,
            boolean sentInline,
            boolean fromPreview,
            String usedInApp) {
        Bundle params = new Bundle();
        params.putString("item_variant", id);
        params.putString("item_category", categoryName);
        params.putBoolean("sent_inline", sentInline);
        params.putBoolean("from_preview", fromPreview);
        params.putString("used_in_app", usedInApp);

        logEventWithParams(AnalyticsEvent.STICKER_SENT, params);
    }

    /**
     * The changed key is sent last, so when it is one of the listed keys its new value is not
     * overwritten by the null reset. For example, a first call with ("vibrate", "true") sends
     * vibrate=null with the rest of the list, then vibrate="true".
     */
    public static void logSettingChange(String key, String value) {
        if (!preferencesLogged) {
            logSetting("pref_auto_correction", null);
            logSetting("popup_on", null);
            logSetting("text_sticker", null);
            logSetting("longpress_timeout", null);
            logSetting("pref_delete_swipe", null);
            logSetting("pref_space_track_pad", null);
            logSetting("gesture_input_enabled", null);
            logSetting("vibrate", null);
            logSetting("sound", null);
            logSetting("vibrate_level", null);
            logSetting("sound_level", null);
            logSetting("keyboard_size", null);
            logSetting("revert_word", null);
            logSetting("insert_space", null);
            logSetting("auto_replace", null);
            logSetting("english_voice_mode", null);
            logSetting("number_row", null);
            logSetting("long_press_for_symbols", null);
            logSetting("key_border", null);
            logSetting("theme_selected", null);
            logSetting("smart_prediction", null);
            logSetting("emoji_row", null);
            logSetting("first_app_version", null);
            logSetting("installed_date", null);
            logSetting("installed_month", null);
            logSetting("nb_installed_date", null);
            logSetting("nb_installed_month", null);
            logSetting("maker_installed", null);
            logSetting("user_progress", null);
            logSetting("skip_sticker_preview", null);
            logSetting("consent_given", null);
            logSetting("english_prediction", null);
            preferencesLogged = true;
        }
        logSetting(key, value);
    }

    /**
     * Until the holder is initialized, calls return at once and the property is not kept for
     * later.
     */
    public static void logSetting(String key, String value) {
        AnalyticsHolder analytics = AppContextHolder.analytics;
        if (!analytics.initialized) {
            return;
        }
        analytics.analytics.setUserProperty(key, value);
    }

    /**
     * isMlPredictions decides first, and isHardware matters only for ML predictions. For non-ML
     * predictions a FIRST or REPEAT mode takes priority over the online flag, which decides only
     * for any other mode, including null. For example, ML false, mode REPEAT and online true give
     * PREDICTION_EN_EMOJI_MULTIPLE.
     */
    public static void logPredictionEvent(
            boolean isMlPredictions,
            boolean isOnline,
            RepeatMode repeatMode,
            int position,
            String usedInApp,
            boolean isHardware) {
        Bundle params = new Bundle();
        params.putInt("position", position);
        params.putString("used_in_app", usedInApp);

        EventName event;
        if (isMlPredictions) {
            if (isOnline) {
                event =
                        isHardware
                                ? AnalyticsEvent.PREDICTION_ML_ONLINE_HARDWARE
                                : AnalyticsEvent.PREDICTION_ML_ONLINE;
            } else {
                event =
                        isHardware
                                ? AnalyticsEvent.PREDICTION_ML_OFFLINE_HARDWARE
                                : AnalyticsEvent.PREDICTION_ML_OFFLINE;
            }
        } else {
            if (repeatMode == RepeatMode.FIRST) {
                event = AnalyticsEvent.PREDICTION_EN_EMOJI;
            } else if (repeatMode == RepeatMode.REPEAT) {
                event = AnalyticsEvent.PREDICTION_EN_EMOJI_MULTIPLE;
            } else {
                event =
                        isOnline
                                ? AnalyticsEvent.PREDICTION_EN_ONLINE
                                : AnalyticsEvent.PREDICTION_EN_OFFLINE;
            }
        }
        logEventWithParams(event, params);
    }

    public static void logSearchEvent(
            SearchQuery query, boolean hasResults, String itemVariant) {
        EventName event;
        if (query instanceof SearchQuery.GifQuery) {
            event = hasResults ? AnalyticsEvent.GIF_SEARCH : AnalyticsEvent.GIF_SEARCH_NO_RESULT;
        } else if (query instanceof SearchQuery.StickerQuery) {
            event =
                    hasResults
                            ? AnalyticsEvent.STICKER_SEARCH
                            : AnalyticsEvent.STICKER_SEARCH_NO_RESULT;
        } else if (query instanceof SearchQuery.EmojiQuery) {
            event =
                    hasResults
                            ? AnalyticsEvent.EMOJI_SEARCH
                            : AnalyticsEvent.EMOJI_SEARCH_NO_RESULT;
        } else {
            // Search event not to be logged
            return;
        }
        // item_variant is put even when it is null; query types other than the three above have
        // already returned.
        Bundle params = new Bundle();
        params.putString("item_variant", itemVariant);
        logEventWithParams(event, params);
    }

    /**
     * The string is wrapped as an event name and sent through the bundle path only, with no
     * parameters and no raw data event.
     */
    public static void logCustomEvent(String eventName) {
        DynamicEventName event = new DynamicEventName(eventName);
        logItemEvent(event, null, null);
    }

    /**
     * getUserPropertyPingParams is an instance method, so callers reach it through this single
     * instance; every field of the class is static.
     */
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static Context appContext;

    /**
     * Sent as android_id in the daily ping parameters; it stays null until something assigns it.
     */
    public static String androidId;

    /** Raw data events go to the backend only while this is on. */
    public static boolean forceEnabled;

    /** Base URL of the raw data backend. */
    public enum Environment {
        PROD("https://metrics.acme-api.example");

        private final String value;

        Environment(String value) {
            this.value = value;
        }

        public String get_value() {
            return value;
        }
    }

    /**
     * Choices of the raw_analytics_dev_endpoint setting. OFF sends to PROD; any other value of the
     * setting is used as the base URL.
     */
    public enum DevEndpoint implements appconfig.settings.ValueSupplier<String> {
        OFF("off");

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries<DevEndpoint> entries = EnumEntriesKt.enumEntries(values());

        private final String value;

        DevEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static EnumEntries<DevEndpoint> getEntries() {
            return entries;
        }
    }

    /**
     * Alias of logEvent(EventName), so it logs through both the bundle path and the raw data path.
     */
    public static void log(EventName event) {
        logEvent(event);
    }

    public static void track(EventName event, String category, String variant) {
        logItemEvent(event, category, variant);
    }

    public static void setUserProperty(String key, String value) {
        logSetting(key, value);
    }

    /** Sends the key/value pairs as a raw data event. */
    public static void logEvent(EventName event, String... params) {
        EventLogger.logEvent(event, params);
    }

    /**
     * Unlike logEvent(EventName), this sends only the bundle path and no raw data event.
     */
    public static void logEvent(EventName event, Bundle params) {
        logEventWithParams(event, params);
    }

    /** The daily user-property ping (set up by the Application). */
    public static RetentionSyncer dailyPinger;

    /**
     * Sends the daily ping once per retention day. After a failure the next try waits an hour;
     * success records the day, so later calls that day do nothing.
     */
    public static void scheduleDailyPing() {
        // The daily syncs the Application set up: heartbeat, Meta and Firebase retention, user properties.
        for (RetentionSyncer syncer : new RetentionSyncer[] {retention.RetentionSyncHolder.syncer,
                meta.MetaRetentionHolder.syncer, retention.RetentionSyncHolder.firebaseSyncer, dailyPinger}) {
            // Null entries, such as a pinger that was never assigned, are skipped inside
            // schedulePing.
            schedulePing(syncer);
        }
    }

    /**
     * Day numbers count whole days since the stored retention start, so day 0 is the first 24
     * hours. For example, 50 hours after the start the day is 2. If the stored last day is 1, the
     * ping for day 2 is sent.
     */
    private static void schedulePing(RetentionSyncer syncer) {
        if (syncer == null) {
            return;
        }
        SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
        long now = System.currentTimeMillis();
        long day = TimeUnit.MILLISECONDS.toDays(now - SettingsStore.INSTANCE.getRetentionStartTime());
        // Stored values block the ping for the rest of the day and for one hour after a failure.
        // Missing values default to -1 and 0, which lets the first call through.
        if (localPrefs.getLong(syncer.lastSyncDayKey, -1L) >= day
                || now - localPrefs.getLong(syncer.lastFailedTimeKey, 0L) < TimeUnit.HOURS.toMillis(1)) {
            return;
        }
        // On success, the day computed before the ping is stored, not the day on which the answer
        // arrives. On failure, the current time is stored, which starts the one-hour wait. The
        // callbacks return Unit because they are Kotlin functions.
        syncer.pinger.ping(day, answer -> {
            localPrefs.edit().putLong(syncer.lastSyncDayKey, day).apply();
            return Unit.INSTANCE;
        }, retry -> {
            localPrefs.edit().putLong(syncer.lastFailedTimeKey, System.currentTimeMillis()).apply();
            return Unit.INSTANCE;
        });
    }

    /** The user properties the daily ping sends for the given retention day. */
    public final Map<String, Object> getUserPropertyPingParams(long day) {
        // LinkedHashMap keeps the order android_id, installation_id, day when the map is iterated.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("android_id", androidId);
        params.put("installation_id", SettingsStore.INSTANCE.getInstallationId());
        params.put("day", day);
        return params;
    }

    /**
     * Reports the install referrer the sync stored: each stored UTM value becomes a user property
     * of the same name, then the install event is sent with the referrer URL.
     */
    public static void logInstallReferrer() {
        SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
        // UTM keys with no stored value are skipped rather than set to null.
        for (String key : referrer.ReferrerStore.UTM_PARAMETERS) {
            String value = localPrefs.getString(key, null);
            if (value != null) {
                setUserProperty(key, value);
            }
        }
        // The referrer URL goes out as item_variant and is left out when none was stored.
        logItemEvent(AnalyticsEvent.INSTALL, null, localPrefs.getString("referrer_url", null));
    }
}
