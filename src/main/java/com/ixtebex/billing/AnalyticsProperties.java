/*
 * Fills a map the caller passes in with one set of properties: the app build, the device, the
 * stored install and user identifiers, and four experiment groups read from AppConfig. Values are
 * read from SettingsStore.INSTANCE, AppConfig and android.os.Build on each call, and put replaces
 * any entry already stored under the same key.
 */
package com.ixtebex.billing;

import android.os.Build;

import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;

public final class AnalyticsProperties {

   /**
    * The map is changed in place and nothing is returned. It is raw-typed because it receives both
    * Strings and boxed ints. The keys language, current_app_version_code and api_version get
    * constants, not values read at run time.
    */
   public static void addDefaultProperties(java.util.Map $this$addDefaultProperties) {
      $this$addDefaultProperties.put("language", "marathi");
      SettingsStore settings = SettingsStore.INSTANCE;
      $this$addDefaultProperties.put("first_app_version_code", settings.getFirstAppVersionCode(0));
      $this$addDefaultProperties.put("user_uuid", settings.getUniqueId());
      $this$addDefaultProperties.put("current_app_version_code", 11763);
      $this$addDefaultProperties.put("exp1_group", AppConfig.getString("group"));
      $this$addDefaultProperties.put("exp2_group", AppConfig.getString("exp2_group"));
      $this$addDefaultProperties.put("exp3_group", AppConfig.getString("exp3_group"));
      $this$addDefaultProperties.put("exp4_group", AppConfig.getString("exp4_group"));
      $this$addDefaultProperties.put("installation_id", settings.getInstallationId());
      $this$addDefaultProperties.put("device_model", Build.MODEL);
      $this$addDefaultProperties.put("device_manufacturer", Build.MANUFACTURER);
      $this$addDefaultProperties.put("did", settings.getAndroidId());
      $this$addDefaultProperties.put("android_sdk", Build.VERSION.SDK_INT);
      $this$addDefaultProperties.put("google_id", settings.getAdvertisingId());
      $this$addDefaultProperties.put("api_version", 3);
   }
}
