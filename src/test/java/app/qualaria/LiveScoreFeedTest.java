/*
 * Sends a ScoreRequest through the app's shared request queue, takes the MatchInfo its parser
 * makes, and checks it with MessageValidator.isValidPlay. poll blocks the test thread while
 * pumping the main looper, so callbacks posted there can run. The first test talks to a server
 * that StandIns starts for the "cricket" set. The second talks to a JDK HttpServer that serves the
 * one-team JSON below.
 */
package app.qualaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.json.ServiceLocator;

import appconfig.settings.AppConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandIns;

/**
 * Live cricket score: a poll of the score service (the cricket stand-in, match-7.json) is parsed
 * into a MatchInfo and checked the way the banner checks it. An update with one team is an answer
 * the stand-in's data does not give (an error path), so that test serves it from a server of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreFeedTest {
    /**
     * A play update that is complete in status, score, batting, over and messages, but whose teams
     * hold only IND, so a rejection points at the team count.
     */
    private static final String ONE_TEAM =
            "{\"hash\":\"h1\",\"resultId\":7,\"status\":\"play\",\"pollingInterval\":5000,"
            + "\"teams\":[{\"name\":\"IND\",\"isBatting\":true}],"
            + "\"score\":{\"runs\":154,\"wickets\":3,\"overs\":\"17.2\",\"current_run_rate\":8.9},"
            + "\"battingInfo\":[{\"name\":\"Rohit\",\"runs\":61,\"balls\":40,\"isStriker\":true,\"isOut\":false}],"
            + "\"currentOverSummary\":[\"1\",\"4\",\"W\"],"
            + "\"messages\":[{\"type\":\"single_line\",\"text\":[\"IND need 30 off 16\",\"RR 8.9\"]}],"
            + "\"share_options\":{\"default_share_text\":\"IND 154/3\",\"whatsapp_share_text\":\"*IND* 154/3\"}}";

    private MatchInfo poll(String url) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // One setter takes both the success and the error result, so result ends up holding either
        // a MatchInfo or whatever the error callback receives.
        ScoreRequest<MatchInfo> request = new ScoreRequest<>(url, result::set, result::set, new MatchInfoResponseParser());
        ServiceLocator.Companion.getInstance(RuntimeEnvironment.getApplication()).requestQueue.add(request);
        // Up to 200 rounds of 25 ms, about five seconds; each round idles the main looper so
        // posted callbacks run.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error result fails here, with its text in the message, rather than as a
        // ClassCastException on the cast below.
        assertTrue("no answer from the server: " + result.get(), result.get() instanceof MatchInfo);
        return (MatchInfo) result.get();
    }

    @Test
    public void aPlayUpdateParsesAndPassesTheBannerChecks() throws Exception {
        MatchInfo match;
        // try-with-resources closes the server before the asserts, which then check only the
        // parsed match.
        try (StandIns server = StandIns.start("cricket")) {
            // The base URL comes from AppConfig's live_cricket_score_url; the query asks for
            // Marathi and the match-7 group.
            match = poll(AppConfig.getString("live_cricket_score_url") + "?app_language=marathi&quick_message_group_id=match-7");
        }
        assertEquals(MatchStatus.PLAY, match.getStatus());
        assertEquals(7L, match.getResultId());
        assertEquals("Australia", match.getTeams().get(1).getTeamName());
        assertNotNull(match.getScore());
        assertEquals(142, match.getScore().getRuns());
        assertTrue(MessageValidator.isValidPlay(match));
    }

    @Test
    public void anUpdateWithOneTeamIsRejected() throws Exception {
        // Port 0 lets the OS pick a free port, read back below to build the URL; backlog 0 takes
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v5/score", exchange -> {
            byte[] bytes = ONE_TEAM.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length given is the byte count of the UTF-8 encoding, so the body is sent with
            // an exact Content-Length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            assertFalse(MessageValidator.isValidPlay(poll("http://127.0.0.1:" + server.getAddress().getPort() + "/v5/score")));
        } finally {
            server.stop(0);
        }
    }
}
