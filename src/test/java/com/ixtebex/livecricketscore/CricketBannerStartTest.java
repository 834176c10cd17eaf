package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.R;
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

/**
 * Live cricket score from the keyboard: the cricket quick message of the sticker config (served by a local
 * stand-in) shows its pill; a tap opens the score banner, which polls the score service and shows
 * the teams, the message and the over's balls it answers above the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketBannerStartTest {
    /** The sticker config with a cricket quick message for every app. */
    private static final String CONFIG = "{"
            + "\"analytics_api\":\"http://127.0.0.1:1/stats\",\"search_api\":\"http://127.0.0.1:1/search\","
            + "\"suggestions_api\":\"http://127.0.0.1:1/suggest\",\"categories_api\":\"http://127.0.0.1:1/pack\","
            + "\"info_url\":\"http://127.0.0.1:1/info\",\"categories_config\":[],\"suggestions_config\":[],"
            + "\"quick_message\":{\"group_id\":\"match-7\",\"quick_message_preview_text\":\"Live score\","
            + "\"is_cricket_score_banner\":true,\"show_in_apps\":[]}}";

    private HttpServer server;
    private final AtomicReference<String> asked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stickers/config", exchange -> {
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/content", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/v1/score", exchange -> {
            asked.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"hash\":\"h1\",\"resultId\":7,\"pollingInterval\":5000,\"status\":\"break\","
                    + "\"teams\":[{\"name\":\"India\",\"isBatting\":true},{\"name\":\"Australia\",\"isBatting\":false}],"
                    + "\"messages\":[{\"type\":\"single_line\",\"text\":[\"Innings break\",\"Target 181\"]}],"
                    + "\"currentOverSummary\":[\"1\",\"4\"],"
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
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.setValue("config_url", Reflection.getOrCreateKotlinClass(String.class), base + "/stickers/config");
        AppConfig.setValue("quick_message_analytics_url", Reflection.getOrCreateKotlinClass(String.class), base);
        AppConfig.setValue("live_cricket_score_url", Reflection.getOrCreateKotlinClass(String.class), base + "/v1/score");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        MediaSendSetup.online();

        // The sticker config brings the cricket message: its pill shows, and a tap opens the banner.
        ImeWindow.show(rig);
        MediaSendSetup.waitUntil(() -> ComposeTree.labels(rig.root).contains("Live score"));
        assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "Live score"));
        CricketScoreBannerController banner = rig.ime.cricketScore;
        CricketScoreBannerStackView view = banner.bannerView.inflate(CricketScoreBannerStackView.class);
        MediaSendSetup.waitUntil(() -> view.front().teamsText.length() > 0);

        assertEquals(View.VISIBLE, banner.bannerView.getVisibility());
        assertEquals("India vs Australia", view.front().teamsText.getText().toString());
        assertTrue(view.front().messageText.getText().toString(), view.front().messageText.getText().toString().contains("Innings break"));
        // The over's balls: the two bowled, then four empty.
        ImeWindow.frames();
        RecyclerView over = view.front().findViewById(R.id.cricket_over);
        assertEquals(6, over.getChildCount());
        assertEquals("1", ((TextView) over.getChildAt(0).findViewById(R.id.ball_text)).getText().toString());
        assertEquals("4", ((TextView) over.getChildAt(1).findViewById(R.id.ball_text)).getText().toString());
        assertTrue(asked.get(), asked.get().contains("quick_message_group_id=match-7"));
    }
}
