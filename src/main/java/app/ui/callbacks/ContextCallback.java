/*
 * Collects a ping's parameters into an ordered map. The installation id and the Android id come
 * from the shared settings store, and the version name comes from the package manager's record of
 * this app.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixtebex.settings.SettingsStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Builds the parameters of a ping from the ping time. Kind 1: the daily heartbeat (who sends it,
 * which app version, which day).
 */
public final class ContextCallback implements Function1 {
    public final int kind;
    public final Context context;

    public ContextCallback(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object pingTime) {
        // A LinkedHashMap keeps insertion order, so the keys come out as installation_id,
        // android_id, ping_time, app_version.
        Map<String, Object> params = new LinkedHashMap<>();
        SettingsStore settings = SettingsStore.INSTANCE;
        params.put("installation_id", settings.getInstallationId());
        params.put("android_id", settings.getAndroidId());
        params.put("ping_time", pingTime);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("app_version", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup throws, app_version still gets the text UNKNOWN, so the
            // returned map holds all four keys.
            params.put("app_version", "UNKNOWN");
        }
        return params;
    }
}
