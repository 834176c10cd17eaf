package com.ixtebex.appconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import appconfig.settings.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Remote override of app config: the /appconfig link's query parameters that name a
 * config entry are stored as that entry's value; parameters naming no entry are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigActivityTest {

    @Test
    public void overrideLinkStoresKnownEntries() {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.mSharedPrefs = context.getSharedPreferences("app_config", 0);
        Intent intent = new Intent(context, AppConfigActivity.class)
                .setData(Uri.parse("https://links.example/appconfig?disable_google_analytics=true&no_such_entry=1"));

        ActivityController<AppConfigActivity> controller = Robolectric.buildActivity(AppConfigActivity.class, intent).create();
        controller.newIntent(intent);

        assertTrue(AppConfig.getBoolean("disable_google_analytics"));
        assertFalse(AppConfig.mSharedPrefs.contains("no_such_entry"));
    }
}
