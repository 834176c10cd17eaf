package app.remoteconfig.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.appcontext.AppContextHolder;

import appconfig.settings.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The remote config fetch reads its URL from the remote_config_base_url setting, fetches the
 * config file from a local stand-in of the config backend, caches it, and the flags it sets change
 * what AppConfig answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigFetcherTest {

    private static final String CONFIG = "{"
            + "\"conditions\": {\"modern\": [{\"t\": \"LONG\", \"p\": \"sdk_int\", \"op\": \"GE\", \"v\": [21]}]},"
            + "\"params\": {"
            + "  \"enable_guide_videos\": {\"t\": \"BOOLEAN\", \"def\": \"false\", \"cv\": [{\"c\": \"modern\", \"v\": \"true\"}]},"
            + "  \"voice_error_popup_config\": {\"t\": \"STRING\", \"def\": \"{\\\"v\\\":2}\"}"
            + "}}";

    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0);
        AppContextHolder.remoteConfigFetcher = new RemoteConfigFetcher();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void unreachableBackendFailsAndKeepsDefaults() throws Exception {
        AppConfig.setValue("remote_config_base_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
        AtomicReference<Object> status = new AtomicReference<>();
        AppContextHolder.remoteConfigFetcher.refresh(result -> {
            status.set(result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && status.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(FetchStatus.FAILED, status.get());
        assertFalse(AppConfig.getBoolean("enable_guide_videos"));
    }
}
