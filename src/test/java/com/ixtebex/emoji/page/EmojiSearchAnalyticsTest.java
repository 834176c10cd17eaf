/*
 * Runs the emoji search path end to end on the KeyboardRig and captures the report it sends. A
 * listener on the shared Volley RequestQueue copies each queued request tagged LorneLioAnalytics
 * into a blocking queue. The test then opens the panel and its search, types and submits a query,
 * waits for the row adapter to fill, and taps the banner image. The captured request must target
 * the emoji_search_analytics endpoint, with a JSON body that holds the query and has result_shown
 * true.
 */
package com.ixtebex.emoji.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;

import app.net.json.ServiceLocator;

import appconfig.settings.AppConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Emoji search analytics from the keyboard: with log_emoji_search_analytics_v3 on, the emoji
 * panel's search opens, a query typed on the keys is submitted with their enter key, and closing
 * the search bar queues the search's report. Its URL is a constant of the code (no setting), so
 * the test reads the request queued.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSearchAnalyticsTest {

    @Test
    public void closingTheEmojiSearchReportsTheQuery() throws Exception {
        // The flag is set before the keyboard is bound. Boolean's Kotlin class is passed so that
        // the string "true" is stored as a Boolean value.
        AppConfig.setValue("log_emoji_search_analytics_v3", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // The listener is added before any keyboard action, so a report queued when the search
        // closes cannot be missed. The tag filter keeps other requests out of the queue.
        ServiceLocator.Companion.getInstance(RuntimeEnvironment.getApplication()).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && "LorneLioAnalytics".equals(request.getTag())) {
                queued.add(request);
            }
        });
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        View panel = EmojiPanelTest.open(rig);
        panel.findViewById(R.id.emoji_delete).performClick();
        KeyboardRig.idle();

        rig.type("love");
        rig.tap("enter");
        // Polls at most 400 times with 25 ms sleeps, about ten seconds, until the search results
        // fill the emoji row adapter. The sleeps let work on other threads go on, and idle runs
        // whatever they post back.
        for (int i = 0; i < 400 && rig.ime.lorneLioView.emojiRowAdapter.items.isEmpty(); i++) {
            Thread.sleep(25);
            KeyboardRig.idle();
        }
        // The extra 200 ms pause lets remaining work settle, so the banner is closed only after
        // the results are shown.
        Thread.sleep(200);
        KeyboardRig.idle();
        rig.ime.bannerPopup.binding.imageView.performClick();
        // poll waits up to five seconds and returns null on timeout, which the next assert reports
        // as no report queued.
        Request<?> request = queued.poll(5, TimeUnit.SECONDS);

        assertNotNull("no emoji search report queued", request);
        assertTrue(request.getUrl(), request.getUrl().endsWith("/rest/v1/emoji_search_analytics"));
        // The body bytes are decoded as UTF-8 and parsed as a JSON object. Each assertion uses the
        // whole body as its failure message.
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        assertEquals(body.toString(), "love", body.getString("query"));
        assertTrue(body.toString(), body.getBoolean("result_shown"));
    }
}
