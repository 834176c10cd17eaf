/*
 * Supplies an advertising id. Until a non-empty Google advertising id is available, it falls back
 * to a random UUID persisted in preferences. fetchAdvertisingId makes a blocking call to
 * AdvertisingIdClient, stores a non-null result under google_advertising_id, and flags
 * fetchInProgress while it runs. TaskRunnable runs that fetch and then posts a DispatchRunnable
 * whose listener reads getAdvertisingInfo.
 */
package tasks;

import android.content.Context;
import android.text.TextUtils;

import com.ixtebex.settings.SettingsStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferenceWriter;

import timber.log.Timber;

public final class AdvertisingInfo {
    /**
     * True only while fetchAdvertisingId runs; it is reset both after success and after a caught
     * exception.
     */
    public static final AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    public interface AdIdListener {
        void onHelpRequested(String adId);
    }

    /**
     * Simple class containing the advertising id and whether it is the real Google one
     * rather than a locally generated one. Intended to be just a data object.
     */
    public static final class AdvertisingSnapshot {
        public final String id;
        public final boolean isRealId;

        public AdvertisingSnapshot(String id, boolean isRealId) {
            this.id = id;
            this.isRealId = isRealId;
        }
    }

    public static AdvertisingSnapshot getAdvertisingInfo() {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        String googleAdvertisingId = settingsStore.getAdvertisingId();
        boolean isRealId = !TextUtils.isEmpty(googleAdvertisingId);
        String id;
        // Not fetched yet, use a locally generated id until the real one is ready
        if (!isRealId) {
            // The fallback id is generated once and stored, so repeated calls return the same UUID
            // until a real id is present.
            id = settingsStore.prefs.getString("fake_google_advertising_id", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                PreferenceWriter.putString(
                        settingsStore.prefs, "fake_google_advertising_id", id);
            }
        } else id = googleAdvertisingId;

        return new AdvertisingSnapshot(id, isRealId);
    }

    public static void fetchAdvertisingId(Context context) {
        Timber.Forest.d("Fetching Google Advertising ID");
        fetchInProgress.set(true);
        try {
            String id =
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                            .getId();
            Timber.Forest.d("Google Advertising ID: %s", id);
            // A null id leaves any previously stored value untouched.
            if (id != null)
                SettingsStore.INSTANCE
                        .prefs
                        .edit()
                        .putString("google_advertising_id", id)
                        .apply();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.Forest.e(e);
        }
        fetchInProgress.set(false);
    }
}
