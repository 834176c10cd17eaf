/*
 * Runs package tracking end to end: a local HTTP server becomes the analytics endpoint through the
 * raw_analytics_dev_endpoint config value, a package-added broadcast is sent to the running
 * application, and the posted JSON body is checked for event name, package and device id. The
 * server is built inside the test and stopped in tearDown, so each run binds a fresh port.
 */
package app.rentevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.analytics4.AnalyticsLogger;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Package tracking from the start: once the app's Application has started, the system's
 * package-added broadcast reaches its package receiver, and the app_installed event arrives at a
 * local stand-in of the raw analytics backend (raw_analytics_dev_endpoint).
 */
@RunWith(RobolectricTestRunner.class)
public class PackageTrackingStartTest {

    /**
     * Kept in a field so tearDown can stop it even when an assertion fails partway through the
     * test.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Null when HttpServer.create threw before the field was assigned; stop(0) closes without
        // waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void packageAddedBroadcastIsSentAsAnAppInstalledEvent() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(8);
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // when building the endpoint URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only bodies naming the test package are queued, so other events posted while the app
            // runs neither fill the capacity-8 queue nor satisfy the poll.
            if (body.contains("com.whatsapp")) received.add(body);
            // Status 204 with length -1 sends headers only, no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Set before the broadcast is sent, so the event is posted to this server's port.
        AppConfig.setValue("raw_analytics_dev_endpoint", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort());

        // The device id that the Application reads at start (Robolectric's device has none).
        AnalyticsLogger.androidId = "test-android-id";
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.whatsapp")));
        shadowOf(Looper.getMainLooper()).idle();

        // Blocks up to five seconds for the first matching body; null here means nothing arrived
        // and fails the next assertion.
        String body = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no app_installed event", body);
        JSONObject event = new JSONObject(body);
        assertEquals("app_installed", event.getString("event"));
        assertEquals("com.whatsapp", event.getJSONObject("params").getString("app"));
        assertEquals("test-android-id", event.getString("android_id"));
        // The pause gives a duplicate upload time to arrive; after the first body was taken, the
        // queue must still be empty.
        Thread.sleep(200);
        assertEquals("one event per broadcast", 0, received.size());
    }
}
