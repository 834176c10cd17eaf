/*
 * Fills a caller's map with a fixed set of analytics properties: app and experiment settings,
 * stored identifiers, device build details and subscription state. It also exposes a lazily
 * created value whose factory runs only on first access.
 */
package com.ixtebex.cylero;

import android.os.Build;

import java.util.Map;

import com.ixtebex.billing.SubscriptionManager;

import com.ixtebex.settings.SettingsStore;

import appconfig.settings.AppConfig;

import kotlin.Lazy;

import setup.JsonAdapterFactory;

public final class AnalyticsProperties {
    public static final Lazy lazyInstance;

    static {
        // Kotlin's lazy holds off running the JsonAdapterFactory initializer until the value is
        // first read and, by default, synchronizes that first read.
        lazyInstance = kotlin.LazyKt.lazy(new JsonAdapterFactory(1));
    }


    public static void addDefaultProperties(final Map properties) {
        // Each put overwrites any value already stored under the same key, so the map must accept
        // writes.
        properties.put("language", "marathi");
        properties.put("first_app_version_code", SettingsStore.INSTANCE.getFirstAppVersionCode(0));
        properties.put("user_uuid", SettingsStore.INSTANCE.getUniqueId());
        properties.put("current_app_version_code", (int) 11763);
        properties.put("exp1_group", AppConfig.getString("group"));
        properties.put("exp2_group", AppConfig.getString("exp2_group"));
        properties.put("exp3_group", AppConfig.getString("exp3_group"));
        properties.put("exp4_group", AppConfig.getString("exp4_group"));
        properties.put("installation_id", SettingsStore.INSTANCE.getInstallationId());
        properties.put("device_model", Build.MODEL);
        properties.put("device_manufacturer", Build.MANUFACTURER);
        properties.put("did", SettingsStore.INSTANCE.getAndroidId());
        properties.put("android_sdk", Build.VERSION.SDK_INT);
        properties.put("google_id", SettingsStore.INSTANCE.getAdvertisingId());
        properties.put("api_version", 3);
        properties.put("is_paid_user", SubscriptionManager.hasActiveSubscription());

        String model = AppConfig.getString("ai_writing_assistant_model");
        // The model key is added only when the config value is non-empty; otherwise any earlier
        // model entry in the map stays.
        if (model.length() > 0) {
            properties.put("model", model);
        }
    }
}
