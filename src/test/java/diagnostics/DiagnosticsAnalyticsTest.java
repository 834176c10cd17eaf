package diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A feedback click sends the diagnostics report to the feedback diagnostics URL of the remote config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnosticsAnalyticsTest {

    private HttpServer server;
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/diagnostics/v1/reports", exchange -> {
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore.INSTANCE.context = context;
        SettingsStore.INSTANCE.prefs = context.getSharedPreferences("test_prefs", 0);
        SettingsStore.INSTANCE.localPrefs = context.getSharedPreferences("test_local", 0);
        SettingsStore.INSTANCE.localPrefs.edit().putString("intallation_id", "install-1").commit();
        AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
        AppConfig.mSharedPrefs.edit().putString("feedback_diagnostics_url", "http://127.0.0.1:"
                + server.getAddress().getPort() + "/api/diagnostics/v1/reports").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void reportCarriesTheClickAndTheCollectedInfo() throws Exception {
        DiagnosticsAnalytics.INSTANCE.log(RuntimeEnvironment.getApplication(), "click-42");

        String request = received.poll(20, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request, request.startsWith("POST "));
        JSONObject body = new JSONObject(request.substring(5));
        assertEquals("install-1", body.getString("installation_id"));
        assertEquals("click-42", body.getString("click_id"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                body.getJSONObject("info").getString("packageName"));
    }
}
