package tasks;

import app.appcontext.AppContextHolder;
import app.analytics2.AnalyticsHolder;

import background.AnalyticsExecutor;
import background.AppInstanceIdCallable;

import com.ixtebex.settings.SettingsStore;
import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.rb_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import preferences.PreferenceWriter;

import taskapi.ResultTask;
import taskapi.Tasks;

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
        ResultTask appInstanceIdTask;
        if (!analytics.enabled) {
            // With analytics disabled, the task completes at once with a null result, which is
            // written below.
            appInstanceIdTask = Tasks.forResult(null);
        } else {
            FirebaseAnalytics firebaseAnalytics = analytics.firebaseAnalytics;
            try {
                AnalyticsExecutor executor;
                // The executor is created lazily and shared across FirebaseAnalytics instances
                synchronized (FirebaseAnalytics.class) {
                    if (firebaseAnalytics.b == null) {
                        firebaseAnalytics.b = new AnalyticsExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                    }
                    executor = firebaseAnalytics.b;
                }
                appInstanceIdTask = Tasks.call(new AppInstanceIdCallable(firebaseAnalytics), executor);
            } catch (RuntimeException e) {
                rb_2 measurement = firebaseAnalytics.a;
                measurement.c(new bb_2(measurement, "Failed to schedule task for getAppInstanceId", null));
                appInstanceIdTask = Tasks.forException(e);
            }
        }
        // A task that is already complete is written right away. Otherwise the listener saves the
        // result when it arrives, so this method never blocks.
        if (appInstanceIdTask.isComplete()) {
            appInstanceId = (String) appInstanceIdTask.getResult();
            PreferenceWriter.putString(ss.localPrefs, "firebase_app_instance_id", appInstanceId);
        } else {
            appInstanceIdTask.addOnCompleteListener(new AppInstanceIdListener());
        }
    }
}
