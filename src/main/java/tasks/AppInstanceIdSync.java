package tasks;

import app.appcontext.AppContextHolder;
import app.analytics2.AnalyticsHolder;


import com.ixtebex.settings.SettingsStore;
import com.google.firebase.analytics.FirebaseAnalytics;


import prefs.PreferenceWriter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppInstanceIdSync {

    /**
     * Retrieves and saves to prefs the Firebase App Instance ID if none is saved yet; when the
     * result is not ready at once, a listener takes over.
     */
    public static void syncAppInstanceId() {
        SettingsStore ss = SettingsStore.INSTANCE;
        String appInstanceId = ss.localPrefs.getString("firebase_app_instance_id", null);
        // Nothing to do once an id has been saved, so at most one fetch is persisted.
        if (appInstanceId != null) return;

        AnalyticsHolder analytics = AppContextHolder.analytics;
        Task appInstanceIdTask;
        if (!analytics.initialized) {
            // With analytics disabled, the task completes at once with a null result, which is
            // written below.
            appInstanceIdTask = Tasks.forResult(null);
        } else {
            FirebaseAnalytics firebaseAnalytics = analytics.analytics;
            try {
                // The executor is created lazily and shared across FirebaseAnalytics instances
                appInstanceIdTask = firebaseAnalytics.getAppInstanceId();
            } catch (RuntimeException e) {
                appInstanceIdTask = Tasks.forException(e);
            }
        }
        // A task that has already succeeded is written right away, and one that has already failed
        // writes nothing. Otherwise the listener saves the
        // result when it arrives, so this method never blocks.
        if (appInstanceIdTask.isComplete()) {
            if (!appInstanceIdTask.isSuccessful()) return;
            appInstanceId = (String) appInstanceIdTask.getResult();
            PreferenceWriter.putString(ss.localPrefs, "firebase_app_instance_id", appInstanceId);
        } else {
            appInstanceIdTask.addOnCompleteListener(new AppInstanceIdListener());
        }
    }
}
