package userhistory;

import app.core.ImeService;

import appconfig.settings.AppConfig;

import prefs.PreferenceUtils;

import com.ixtebex.settings.SettingsStore;

import launcher.CoroutineUtils;

import async.CoroutineScopeFactory;
import async.Dispatchers;

import history.UserHistoryStore;

public final class UserHistoryCountLogger {

    public static final void logUserHistoryCount(
            ImeService context,
            UserHistoryStore userHistoryStore) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // Runs only while the remote flag is on and the count has not yet been marked as logged in
        // localPrefs.
        if (settingsStore.localPrefs.getBoolean("has_logged_user_history_count", false) || !AppConfig.getBoolean("enable_native_user_history_analytics_v2")) {
            return;
        }
        // The mark is stored before the job launches, so the count is logged at most once even if
        // the job fails.
        PreferenceUtils.putBoolean(settingsStore.localPrefs, "has_logged_user_history_count", true);
        CoroutineUtils.launch(CoroutineScopeFactory.createScope(Dispatchers.background), null, null, new UserHistoryLogJob(context, userHistoryStore, null), 3);
    }

}
