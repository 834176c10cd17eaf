package com.ixtebex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import appconfig.settings.AppConfig;

import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Help / FAQ page (job 15): "FAQ" on the home screen's Settings page opens the help web view on the
 * FAQ address that the faq_endpoint setting holds (a local address here), with the page and a click
 * id added.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    @Test
    public void faqOpensTheHelpPageInTheWebView() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        if (AppConfig.mSharedPrefs == null) {
            AppConfig.mSharedPrefs = home.getSharedPreferences("app_config", 0);
        }
        AppConfig.setValue("faq_endpoint", Reflection.getOrCreateKotlinClass(String.class), "http://localhost:8123/faq");

        ScreenTaps.tap(home.getWindow().getDecorView(), "FAQ");
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        String loaded = shadowOf((WebView) page.binding.E).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://localhost:8123/faq?page=about&click_id="));
        assertTrue(ScreenTaps.find(page.getWindow().getDecorView(), "Help") != null);
    }
}
