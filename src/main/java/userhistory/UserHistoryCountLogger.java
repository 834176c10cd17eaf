/*
 * Starts a one-time background upload of learnt-word counts, gated by a local flag and a remote
 * config switch.
 */
package userhistory;

import app.core.ImeService;

import appconfig.settings.AppConfig;

import prefs.PreferenceUtils;

import com.ixtebex.settings.SettingsStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

import app.learnt.LearntWordsStore;

public final class UserHistoryCountLogger {

    public static final void logUserHistoryCount(
            ImeService context,
            LearntWordsStore userHistoryStore) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // Skips when the count has already been logged or when the remote switch is off; either
        // condition alone stops it.
        if (settingsStore.localPrefs.getBoolean("has_logged_user_history_count", false) || !AppConfig.getBoolean("enable_native_user_history_analytics_v2")) {
            return;
        }
        // The flag is written before the job starts, so a second call never launches another
        // upload, even if this one later fails.
        PreferenceUtils.putBoolean(settingsStore.localPrefs, "has_logged_user_history_count", true);
        // The job runs on the IO dispatcher in a new scope, so the caller returns at once.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserHistoryLogJob(context, userHistoryStore, null));
    }

}
