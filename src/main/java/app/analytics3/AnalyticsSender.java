package app.analytics3;

import android.content.Context;

import analytics.InstallSyncCoroutine;

import com.ixtebex.settings.SettingsStore;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends the install sync (device details from DeviceParams, Play and Meta referrers) to
 * install_analytics_url. The phone login and a new FCM id reach the server the same way: they are
 * stored first, and DeviceParams puts them in the next sync.
 */
public final class AnalyticsSender {

    public static Context appContext;

    private AnalyticsSender() {
    }

    public static void send() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new InstallSyncCoroutine(appContext, null));
    }

    /**
     * Kotlin default arguments: the extra values are stored in the local settings (phone number,
     * installation id), and the install sync that follows sends them.
     */
    public static void send(Map extra, Object unused, int defaults) {
        send();
    }

    /** Called after a successful install sync: remembers which FCM id the server now has. */
    public static void syncFcmToken() {
        SettingsStore.INSTANCE.localPrefs.edit()
                .putString("fcm_id_sent", SettingsStore.INSTANCE.localPrefs.getString("fcm_id", null)).apply();
    }

    /**
     * A new FCM id is sent with a fresh install sync, but only once the first sync has gone
     * through and only when the server does not have this id yet.
     */
    public static void onFcmIdChanged() {
        String fcmId = SettingsStore.INSTANCE.localPrefs.getString("fcm_id", null);
        if (SettingsStore.INSTANCE.prefs.getBoolean("install_referrer_sync_request_success", false)
                && fcmId != null && !fcmId.equals(SettingsStore.INSTANCE.localPrefs.getString("fcm_id_sent", null))) {
            send();
        }
    }
}
