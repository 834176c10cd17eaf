/*
 * Runs one test against a local HTTP server on /heartbeat that queues each request's method and
 * body and answers an empty JSON object. The URL goes into AppConfig before initApplication runs
 * the Application's setup again, so the daily sync targets that server. A first Activity then
 * triggers one request. The test waits for the last_retention_sync_day preference, and a second
 * Activity checks that nothing further arrives.
 */
package analytics.pinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import appconfig.settings.AppConfig;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.settings.SettingsStore;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The heartbeat from the start: the Application sets up its daily syncs from heartbeat_analytics_url
 * (pointed at a local stand-in, then the start runs again as at the next launch), and the first
 * screen's creation sends the day's heartbeat, which the stand-in receives once.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatStartTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // Null-checked because the server is created inside the test, which may fail before that
        // point.
        if (server != null) server.stop(0);
    }

    @Test
    public void firstScreenSendsTheDaysHeartbeat() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/heartbeat", exchange -> {
            // The method is put in front with one space, so the test can check for POST and
            // substring(5) leaves just the JSON body.
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.setValue("heartbeat_analytics_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/heartbeat");
        // Runs after the URL is set, so this setup reads the local heartbeat_analytics_url.
        IxteBexApplication.initApplication(app);

        Robolectric.buildActivity(Activity.class).create();
        String body = null;
        for (int i = 0; i < 200 && body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            body = received.poll(25, TimeUnit.MILLISECONDS);
        }
        // The preference is written after the response is handled, so the test waits up to 100
        // rounds of 25 ms for it before creating the second screen.
        for (int i = 0; i < 100 && !app.getSharedPreferences("NOBACKUPSETTINGS", 0).contains("last_retention_sync_day"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Robolectric.buildActivity(Activity.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("no heartbeat", body);
        assertTrue(body, body.startsWith("POST "));
        JSONObject ping = new JSONObject(body.substring(5));
        assertEquals(0, ping.getInt("ping_time"));
        assertEquals(SettingsStore.INSTANCE.getInstallationId(), ping.getString("installation_id"));
        // The -1 default makes a missing key fail here instead of reading as 0.
        assertEquals(0L, app.getSharedPreferences("NOBACKUPSETTINGS", 0).getLong("last_retention_sync_day", -1));
        // poll has already removed the first body, so any entry after this fixed 200 ms pause
        // would be a second request.
        Thread.sleep(200);
        assertEquals("a second screen the same day sends no second heartbeat", 0, received.size());
    }
}
