/*
 * Starts an HTTP server on a free loopback port, points the performance analytics URL setting at
 * its /perf path and sets the sampling rate. It then binds the keyboard, types two characters and
 * finishes the input view. The handler pushes each request's method and body into a queue, which
 * the test polls while idling the rig. It then parses the body as JSON and checks the session's
 * counts, mode, bucket, package and first-touch offset.
 */
package app.typing.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Typing performance from the keyboard: every session sampled (default rate 100 %), the input view
 * opens a session, two keys are typed (transliteration, the default mode), and hiding the view sends the session to
 * performance_analytics_url, a local stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingPerformanceStartTest {

    /**
     * Kept in a field so the after-hook can stop it even when an assertion fails; it stays null if
     * creation throws.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void hidingTheKeyboardSendsTheTypingSession() throws Exception {
        // Capacity 4: a fifth unconsumed request would make add throw on the server's handler
        // thread.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port, which getAddress().getPort() reads back for the
        // URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/perf", exchange -> {
            // Method and body are joined by one space, so the test can check "POST " and parse
            // body.substring(5).
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            // Replies 201 with the exact length of "{}" (2 bytes), and close ends the exchange so
            // the client gets a complete response.
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        AppConfig.setValue("performance_analytics_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/perf");
        AppConfig.setValue("performance_analytics_default_sampling_rate", Reflection.getOrCreateKotlinClass(Double.class), "100");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);

        rig.type("hi");
        // Finishing the input view is what ends the session and triggers its send.
        rig.ime.onFinishInputView(true);
        String body = null;
        // Up to 200 rounds of a 25 ms poll (about 5 s); each round idles the rig first so
        // main-thread steps of the send can run.
        for (int i = 0; i < 200 && body == null; i++) {
            KeyboardRig.idle();
            body = received.poll(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        assertNotNull("no typing session received", body);
        assertTrue(body, body.startsWith("POST "));
        JSONObject session = new JSONObject(body.substring(5));
        // "hi" gives 2 keystrokes and 1 word.
        assertEquals(body, 2, session.getInt("keystroke_count"));
        assertEquals(body, "latin_native", session.getString("typing_mode"));
        assertEquals(body, "[\"default\"]", session.getJSONArray("sampling_buckets").toString());
        assertEquals(body, rig.field.getContext().getPackageName(), session.getString("package_name"));
        assertEquals(body, 1, session.getInt("word_count"));
        assertTrue(body, session.getLong("session_first_touch_offset_ms") >= 0);
    }
}
