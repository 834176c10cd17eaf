/*
 * Activity that applies config overrides passed as URI query parameters and then, if asked,
 * launches another app. Its constructor binds a ConfigAdapter to two function references,
 * ConfigUpdateHandler and ConfigResetHandler, whose receiver is this activity. onNewIntent walks
 * the query keys, writes each one found in FeatureFlags.flags into AppConfig, and collects the
 * keys that fail. It then shows one toast for the failures, tries the launch and refreshes the
 * whole adapter. onCreate finishes the activity at once.
 */
package com.ixtebex.appconfig;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.keyboard.core.DeviceUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import appconfig.settings.AppConfig;
import appconfig.settings.ConfigAdapter;
import appconfig.settings.ConfigEntry;
import appconfig.settings.FeatureFlags;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import timber.log.Timber;

public final class AppConfigActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Shared with both handlers, which call its notifyItemChanged on this field after they change
     * a value.
     */
    public final ConfigAdapter appConfigWatcher;

    public AppConfigActivity() {
        // The arities 3 and 2 match the invoke methods: the update handler takes (model, value,
        // position) and the reset handler takes (key, position).
        this.appConfigWatcher = new ConfigAdapter(new ConfigUpdateHandler(3, this, AppConfigActivity.class, "onAppConfigUpdate", "onAppConfigUpdate(Lcom/ixtebex/appconfig/AppConfigModel;Ljava/lang/String;I)V", 0), new ConfigResetHandler(2, this, AppConfigActivity.class, "onAppConfigReset", "onAppConfigReset(Ljava/lang/String;I)V", 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        // Finishes as soon as it is created; all override handling happens in onNewIntent.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // With no data URI nothing is overridden or launched, but the adapter is still refreshed.
        if (data != null) {
            List failedFeatureKeys = new ArrayList();
            Set<String> queryParameterKeys = data.getQueryParameterNames();
            for (String key : queryParameterKeys) {
                ConfigEntry configEntry = FeatureFlags.flags.get(key);
                // Query keys that are not in FeatureFlags.flags, or that have no value, are
                // skipped and are not counted as failures.
                if (configEntry != null) {
                    String value = data.getQueryParameter(key);
                    if (value != null) {
                        Object result;
                        try {
                            AppConfig appConfig = AppConfig.instance;
                            String configKey = configEntry.key;
                            // The type passed to setValue is the runtime class of the entry's
                            // current value, together with the raw query string.
                            KClass kClass = Reflection.getOrCreateKotlinClass(configEntry.value.getClass());
                            appConfig.setValue(configKey, kClass, value);
                            Timber.Forest.d("AppConfig override: %s = %s", key, value);
                            result = Unit.INSTANCE;
                        } catch (Throwable error) {
                            result = ResultKt.createFailure(error);
                        }
                        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (failure != null) {
                            Timber.Forest.e(failure, "Failed to override AppConfig for key: %s with value: %s", key, value);
                            failedFeatureKeys.add(key);
                        }
                    }
                }
            }
            // One long toast lists every failed key, joined by ", " with no limit (-1). For
            // example, failures on keys a and b show "Failed to override AppConfig for keys: a,
            // b".
            if (!failedFeatureKeys.isEmpty()) {
                AppConfigActivity appConfigActivity = this;
                String joinedKeys = CollectionsKt.joinToString(failedFeatureKeys, ", ", "", "", -1, "...", null);
                Toast.makeText(appConfigActivity, "Failed to override AppConfig for keys: " + joinedKeys, Toast.LENGTH_LONG).show();
            }
            // Launching the requested app is best effort; failures are ignored.
            try {
                String queryParameter = data.getQueryParameter("launch_app_package");
                // A launch is tried only when launch_app_package is present and the package
                // manager returns a launch intent for it.
                if (queryParameter != null) {
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(queryParameter);
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    // FLAG_ACTIVITY_CLEAR_TASK is added here on top of the flags set above, and
                    // the activity is started.
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(launchIntentForPackage);
                    }
                }
            } catch (Throwable error) {
            }
        }
        // Runs on every new intent, with or without data, so every row is redrawn from the current
        // config.
        appConfigWatcher.notifyDataSetChanged();
    }
}
