package sampling;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ixtebex.settings.SettingsStore;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import tasks.AdvertisingInfo;

/**
 * The device and install details that uploads carry: the app's ids (installation, Android,
 * advertising), the FCM id and phone number once known, app version and device model. With
 * withScreenInfo the screen size and density are added.
 */
public final class DeviceParams {

    private DeviceParams() {
    }

    public static Map<String, Object> collect(Context context, boolean withScreenInfo) {
        SettingsStore settings = SettingsStore.INSTANCE;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("installation_id", settings.getInstallationId());
        params.put("android_id", settings.getAndroidId());
        AdvertisingInfo.AdvertisingSnapshot advertising = AdvertisingInfo.getAdvertisingInfo();
        params.put("advertising_id", advertising.id);
        params.put("is_real_advertising_id", advertising.isRealId);
        params.put("fcm_id", settings.localPrefs.getString("fcm_id", null));
        params.put("phone_number", settings.localPrefs.getString("phone_number", null));
        params.put("package_name", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("app_version_code", info.getLongVersionCode());
            params.put("app_version_name", info.versionName);
        } catch (Exception e) {
            // An app that cannot read its own package info sends no version.
        }
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("sdk_int", Build.VERSION.SDK_INT);
        params.put("locale", Locale.getDefault().toString());
        if (withScreenInfo) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            params.put("screen_width", metrics.widthPixels);
            params.put("screen_height", metrics.heightPixels);
            params.put("screen_density", metrics.density);
        }
        return params;
    }
}
