package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import appconfig.settings.AppConfig;

import com.example.android.softkeyboard.evnefen.EvneFen;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Remote config from the start: the launcher's setup screen fetches the config file that a local
 * stand-in serves at remote_config_base_url, and the flag it turns on reads true afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRemoteConfigTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void launcherFetchesTheConfigAndTheFlagChanges() throws Exception {
        // The flag turns on through its condition (SDK 21 and later), the string through its plain value.
        byte[] config = ("{\"conditions\": {\"modern\": [{\"t\": \"LONG\", \"p\": \"sdk_int\", \"op\": \"GE\", \"v\": [21]}]}, \"params\": {"
                + "\"enable_guide_videos\": {\"t\": \"BOOLEAN\", \"def\": \"false\", \"cv\": [{\"c\": \"modern\", \"v\": \"true\"}]},"
                + "\"voice_error_popup_config\": {\"t\": \"STRING\", \"def\": \"{\\\"v\\\":2}\"}}}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.setValue("remote_config_base_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        assertFalse(AppConfig.getBoolean("enable_guide_videos"));

        Robolectric.buildActivity(EvneFen.class).setup();
        for (int i = 0; i < 200 && !AppConfig.getBoolean("enable_guide_videos"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(AppConfig.getBoolean("enable_guide_videos"));
        assertEquals("{\"v\":2}", AppConfig.getString("voice_error_popup_config"));
        assertTrue(app.getSharedPreferences("NOBACKUPSETTINGS", 0).contains("remote_config_cache"));
    }
}
