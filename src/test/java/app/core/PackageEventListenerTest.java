package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.analytics4.AnalyticsLogger;
import app.rentevik.PackageChangeReceiver;

import appconfig.settings.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A package-added broadcast reaches PackageEventListener through the manifest receiver, and the
 * app_installed raw event arrives at a local stand-in of the raw analytics backend (its base URL
 * set through raw_analytics_dev_endpoint).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageEventListenerTest {

    private HttpServer server;
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0);
        AppConfig.setValue("raw_analytics_dev_endpoint", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort());
        AnalyticsLogger.forceEnabled = true;
        AnalyticsLogger.androidId = "test-android-id";
    }

    @After
    public void tearDown() {
        AnalyticsLogger.forceEnabled = false;
        server.stop(0);
    }

    @Test
    public void packageAddedIsSentAsAnAppInstalledEvent() throws Exception {
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        receiver.listeners.add(new PackageEventListener());

        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.whatsapp")));

        String body = received.poll(5, TimeUnit.SECONDS);
        JSONObject event = new JSONObject(body);
        assertEquals("app_installed", event.getString("event"));
        assertEquals("com.whatsapp", event.getJSONObject("params").getString("app"));
        assertEquals("test-android-id", event.getString("android_id"));
    }
}
