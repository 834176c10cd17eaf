package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;

import com.ixtebex.KeyboardRig;
import com.sun.net.httpserver.HttpServer;

import appconfig.settings.AppConfig;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendator.QuickMessage;

/**
 * Live cricket score from the keyboard: a cricket quick message reaches the score banner, which polls the score
 * service (a local stand-in) and shows the teams and the message it answers above the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketBannerStartTest {
    private HttpServer server;
    private final AtomicReference<String> asked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/score", exchange -> {
            asked.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"hash\":\"h1\",\"resultId\":7,\"pollingInterval\":5000,\"status\":\"break\","
                    + "\"teams\":[{\"name\":\"India\",\"isBatting\":true},{\"name\":\"Australia\",\"isBatting\":false}],"
                    + "\"messages\":[{\"type\":\"single_line\",\"text\":[\"Innings break\",\"Target 181\"]}],"
                    + "\"share_options\":{\"default_share_text\":\"Score\",\"whatsapp_share_text\":\"Score\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void cricketMessageShowsTheScoreFromTheServer() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        AppConfig.setValue("live_cricket_score_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/score");
        QuickMessage cricket = new QuickMessage(null, null, "match-7", null, null, null, null, null, null, null, null,
                null, null, null, null, Boolean.TRUE, null, null, null, null, 0L, null, null, null, null, null, null);

        CricketScoreBannerController banner = rig.ime.cricketScore;
        banner.onConfigReceived(cricket);
        CricketScoreBannerStackView view = banner.bannerView.inflate(CricketScoreBannerStackView.class);
        for (int i = 0; i < 200 && view.front().teamsText.length() == 0; i++) {
            KeyboardRig.idle();
            Thread.sleep(25);
        }

        assertEquals(View.VISIBLE, banner.bannerView.getVisibility());
        assertEquals("India vs Australia", view.front().teamsText.getText().toString());
        assertTrue(view.front().messageText.getText().toString(), view.front().messageText.getText().toString().contains("Innings break"));
        assertTrue(asked.get(), asked.get().contains("quick_message_group_id=match-7"));
    }
}
