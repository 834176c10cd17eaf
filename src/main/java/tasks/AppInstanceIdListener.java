package tasks;

import com.ixtebex.settings.SettingsStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.PreferenceWriter;

/**
 * Saves the Firebase App Instance ID to prefs once the task that fetches it completes.
 */
public final class AppInstanceIdListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            PreferenceWriter.putString(SettingsStore.INSTANCE.localPrefs, "firebase_app_instance_id", task.getResult());
        }
    }
}
