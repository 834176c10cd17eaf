/*
 * Points the remote config fetch at a local HttpServer, waits for the refresh callback, and checks
 * the status and a flag. The server has no handlers, so the /missing path answers 404. setUp wires
 * AppContextHolder and AppConfig's prefs to the test application and creates a fresh
 * RemoteConfigFetcher before each test. tearDown stops the server.
 */
package app.remoteconfig.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.appcontext.AppContextHolder;

import appconfig.settings.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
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
 * The remote config fetch reads its URL from the remote_config_base_url setting; an address the
 * backend has no config at (a server of this test's own that answers 404, which the config
 * stand-in never does) ends the fetch FAILED and the flags keep their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigFetcherTest {

    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 gives a free port; the server has no context, so every path gets a 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
        // The callback returns Unit because it is a Kotlin function type; it receives the fetch's
        // result, which the assert reads as a FetchStatus.
        AppContextHolder.remoteConfigFetcher.refresh(result -> {
            status.set(result);
            return Unit.INSTANCE;
        });
        // Idle first, then sleep: up to 200 rounds of 25 ms for a callback posted to the main
        // looper.
        for (int i = 0; i < 200 && status.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(FetchStatus.FAILED, status.get());
        // enable_guide_videos stays at its default, false, because no config was applied.
        assertFalse(AppConfig.getBoolean("enable_guide_videos"));
    }
}
