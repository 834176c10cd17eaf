package app.fcm;

import com.ixtebex.settings.SettingsStore;
import com.google.gson.k_2;

import java.util.HashMap;

import app.analytics3.AnalyticsSender;

import zo.OnCompleteListener;
import zo.Task;

public final class FcmTokenHandler implements OnCompleteListener {
    public static StringBuilder buildString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Always throws. The value must be non-null because toString is called on it.
     */
    public static void throwWithMessage(String prefix, Object value) {
        throw new k_2(new StringBuilder(prefix).append(value.toString()).toString());
    }

    /**
     * On failure the task's error is only logged, and the stored id is kept. On success the id is
     * saved before analytics is notified of the change.
     */
    @Override
    public void onComplete(Task task) {
        if (!task.n()) {
            zw.a_2.a_3 logger = zw.a_2.a;
            logger.k("BaseApp");
            logger.j(task.i(), "getInstanceId failed");
            return;
        }
        String instanceId = (String) task.j();
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        settingsStore.localPrefs.edit().putString("fcm_id", instanceId).apply();
        AnalyticsSender.onFcmIdChanged();
        zw.a_2.a_3 logger = zw.a_2.a;
        logger.k("FCM_TOKEN");
        // apply() updates the in-memory prefs immediately, so this reads back and logs the new id.
        logger.a("%s", settingsStore.localPrefs.getString("fcm_id", null));
    }
}
