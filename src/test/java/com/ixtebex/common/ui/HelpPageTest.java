/*
 * Starts a local HTTP server that stands in for the diagnostics endpoint and points the
 * feedback_diagnostics_url setting at it. The test then taps FAQ on the home screen and builds the
 * WebViewActivity from the intent that tap started. It reads the URL the web view was asked to
 * load, waits for the report the server received, and checks that both carry the same click id.
 */
package com.ixtebex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import appconfig.settings.AppConfig;

import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Help / FAQ page: "FAQ" on the home screen's Settings page opens the help web view on the
 * FAQ address that the faq_endpoint setting holds (a local address here), with the page and a click
 * id added; the diagnostics report with the same click id goes to the feedback_diagnostics_url
 * setting (a local server here).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    @Test
    public void faqOpensTheHelpPageInTheWebView() throws Exception {
        BlockingQueue<String> reports = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port; the real port is read back when the report
        // address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reports", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Answers 201 with length -1, meaning no response body, then closes the exchange.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // In this test the config's preferences may not be set yet, so it attaches the activity's
        // app_config preferences before any setValue.
        if (AppConfig.mSharedPrefs == null) {
            AppConfig.mSharedPrefs = home.getSharedPreferences("app_config", 0);
        }
        // Only the URL string handed to the web view is checked, so this FAQ address is never
        // fetched.
        AppConfig.setValue("faq_endpoint", Reflection.getOrCreateKotlinClass(String.class), "http://localhost:8123/faq");
        AppConfig.setValue("feedback_diagnostics_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/reports");

        ScreenTaps.tap(home.getWindow().getDecorView(), "FAQ");
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        String loaded = shadowOf((WebView) page.binding.E).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://localhost:8123/faq?page=about&click_id="));
        assertTrue(ScreenTaps.find(page.getWindow().getDecorView(), "Help") != null);

        // The report is sent asynchronously, so the test waits up to 20 s for the handler to queue
        // its body.
        String report = reports.poll(20, TimeUnit.SECONDS);
        server.stop(0);
        JSONObject body = new JSONObject(report);
        // The trailing "&" makes the click id match exactly, as a whole parameter followed by more
        // query text, rather than as a prefix.
        assertTrue(loaded, loaded.contains("click_id=" + body.getString("click_id") + "&"));
        assertEquals(home.getPackageName(), body.getJSONObject("info").getString("packageName"));
    }
}
