/*
 * Sets up Robolectric's package manager and application shadows so that one browser package
 * handles http ACTION_VIEW and also offers a CustomTabsService. Binding to that service connects
 * to a plain Binder. ChromeTabActivity is then started with a url and a tab extra. The test reads
 * the intent it started for a result, checks its package, data and action, and checks that the
 * activity has not finished.
 */
package com.ixtebex.google_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;

import androidx.browser.customtabs.CustomTabsService;

import com.ixtebex.google_search.views.ChromeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With a browser that serves Custom Tabs, ChromeTabActivity binds to it and opens the page in a
 * Custom Tab pinned to that browser, staying open until the tab returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ChromeTabActivityTest {
    @Test
    public void customTabBrowserGetsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "com.android.chrome.Main";
        // Registers the browser for an http VIEW intent, the query used to find apps that can open
        // web links.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "com.android.chrome";
        tabs.serviceInfo.name = "com.android.chrome.TabsService";
        // setPackage scopes the Custom Tabs connection intent, so only the same browser package
        // answers as the Custom Tabs provider.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome"), tabs);
        // Maps the service component to a Binder, so a bindService call to it connects in the
        // test.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.chrome", "com.android.chrome.TabsService"), new Binder());

        Intent start = new Intent(app, ChromeTabActivity.class)
                .putExtra("url", "https://translate.google.com/?text=cat")
                .putExtra("tab", "google_translate");
        ChromeTabActivity screen = Robolectric.buildActivity(ChromeTabActivity.class, start).setup().get();

        // The tab is launched for a result, so it is read with getNextStartedActivityForResult.
        Intent tab = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A set package pins the tab to the browser registered above.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://translate.google.com/?text=cat", tab.getDataString());
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The activity stays open while the tab is shown, waiting for it to return.
        assertFalse(screen.isFinishing());
    }
}
