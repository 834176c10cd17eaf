/*
 * A local HTTP server answers /v2/heartbeat with a fixed JSON body and whatever status the field
 * holds. VolleyPinger is built directly against it under a plain Application, so the app's own
 * start-up does not run. The test pings once, waits until either callback has set its reference,
 * then checks which one fired.
 */
package analytics.pinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A server error from the metrics backend ends the heartbeat ping in its error callback (the 500
 * comes from a server of this test's own; no stand-in serves the heartbeat).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolleyPingerTest {

    private HttpServer server;
    /**
     * The handler reads this on each request, and the one test sets it to 500 before pinging.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/heartbeat", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length);
            // try-with-resources closes the response stream, which also ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/heartbeat";
    }

    /**
     * Stops when either reference is non-null or after 200 rounds of 25 ms. The caller asserts
     * afterwards, so a timeout shows up there.
     */
    private void waitFor(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 200 && a.get() == null && b.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void serverErrorGoesToTheErrorCallback() throws Exception {
        status = 500;
        // The lambda returns a new empty map for whatever day it is given.
        VolleyPinger pinger = new VolleyPinger(RuntimeEnvironment.getApplication(), url(), day -> new HashMap<>());
        AtomicReference<Object> success = new AtomicReference<>();
        AtomicReference<Object> failure = new AtomicReference<>();

        // Each callback stores its argument and returns Unit.INSTANCE, as Kotlin function types
        // require when called from Java.
        pinger.ping(0L, answer -> { success.set(answer); return Unit.INSTANCE; },
                retry -> { failure.set(retry); return Unit.INSTANCE; });
        waitFor(success, failure);

        // A 500 is expected to reach the error callback with Boolean.TRUE and to leave the success
        // reference unset.
        assertEquals(Boolean.TRUE, failure.get());
        assertNull(success.get());
    }
}
