/*
 * Checks that a typing session matching none of its sampling buckets is neither sent nor kept.
 * setUp starts a loopback HTTP server whose /typing handler records each request, then points the
 * performance_analytics_url setting at it. The test installs a session and calls
 * sendSessionAnalytics. It expects a null result, a cleared static session, and no request within
 * half a second. tearDown stops the server and resets the static session.
 */
package app.typing.analytics;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import appconfig.settings.AppConfig;

import com.ixtebex.analytics.common.SamplingConfig;
import com.ixtebex.settings.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A typing session outside every sampling bucket is dropped unsent: nothing reaches the
 * performance analytics URL (a server of this test's own; no stand-in serves it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypingPerformanceTrackerTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread and read on the test thread. With capacity 4, a fifth
     * unread request would make add throw inside the handler.
     */
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/typing", exchange -> {
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 tells the client that no body follows the 201. Closing the exchange
            // ends the response.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The singleton's fields are assigned directly, so code reading them sees the Robolectric
        // application and this test's preference files.
        SettingsStore.INSTANCE.context = context;
        SettingsStore.INSTANCE.prefs = context.getSharedPreferences("test_prefs", 0);
        SettingsStore.INSTANCE.localPrefs = context.getSharedPreferences("test_local", 0);
        AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
        AppConfig.mSharedPrefs.edit().putString("performance_analytics_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/typing").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // session is static and outlives this test instance, so resetting it keeps one test's
        // session out of the next.
        TypingPerformanceTracker.session = null;
    }

    /**
     * Builds a session holding a single SamplingConfig whose last argument is modesAllowed. Its
     * end time is 250 ms after a start taken from the elapsedRealtime clock.
     */
    private static SessionData session(List<String> modesAllowed) {
        long start = SystemClock.elapsedRealtime();
        SamplingConfig bucket = new SamplingConfig(1.0, "all_latin", null, null, null, modesAllowed);
        return new SessionData("com.example.chat", Collections.singletonList(bucket), start, true, start + 250,
                "hello world", 0, 12, 2, TypingPerformanceTracker.TypingMode.LATIN_ENGLISH, false,
                new HashSet<>(Arrays.asList("tag1")));
    }

    @Test
    public void sessionOutsideEveryBucketIsDroppedUnsent() throws Exception {
        // The only bucket allows "voice_native", while the session's mode is LATIN_ENGLISH.
        TypingPerformanceTracker.session = session(Collections.singletonList("voice_native"));

        assertNull(TypingPerformanceTracker.sendSessionAnalytics(RuntimeEnvironment.getApplication()));
        assertNull(TypingPerformanceTracker.session);
        // poll waits up to 500 ms, and null means the handler recorded no request in that time.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }
}
