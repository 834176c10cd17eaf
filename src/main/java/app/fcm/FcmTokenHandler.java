/*
 * Handles the result of a Play Services task that yields the messaging token. On failure it logs
 * the task's exception under the "BaseApp" tag and stops. On success it stores the token under
 * "fcm_id" in local preferences, tells analytics the id changed, and logs the stored value. Three
 * unrelated static helpers sit beside it.
 */
package app.fcm;

import com.ixtebex.settings.SettingsStore;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import app.analytics3.AnalyticsSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class FcmTokenHandler implements OnCompleteListener {
    public static StringBuilder buildString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Always throws; value must be non-null, because toString() is called on it.
     */
    public static void throwWithMessage(String prefix, Object value) {
        throw new JsonParseException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("BaseApp");
            logger.e(task.getException(), "getInstanceId failed");
            return;
        }
        String instanceId = (String) task.getResult();
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // apply() updates the in-memory preferences at once, so the read-back when logging already
        // sees the new token.
        settingsStore.localPrefs.edit().putString("fcm_id", instanceId).apply();
        AnalyticsSender.onFcmIdChanged();
        Timber.Forest logger = Timber.Forest;
        logger.tag("FCM_TOKEN");
        logger.d("%s", settingsStore.localPrefs.getString("fcm_id", null));
    }
}
