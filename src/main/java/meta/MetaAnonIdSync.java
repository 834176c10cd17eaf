package meta;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.ixtebex.settings.SettingsStore;

/**
 * Reads the Facebook SDK's anonymous app-device id and stores it as "meta_anon_id" in the
 * no-backup settings. IxteBexApplication runs it in the background only while none is stored.
 */
public final class MetaAnonIdSync implements Runnable {
    public final Context context;

    public MetaAnonIdSync(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        String anonId = AppEventsLogger.getAnonymousAppDeviceGUID(context);
        SettingsStore.INSTANCE.localPrefs.edit().putString("meta_anon_id", anonId).apply();
    }
}
