/*
 * Robolectric test of the keyboard's start-up upload of learnt-word counts. It stores two typed
 * words, turns the remote flag on, then binds the keyboard. A listener on the app's Volley queue
 * passes the one tagged request to a blocking queue, so the test thread can wait for it. The test
 * then checks the request's URL, the three counts in its JSON body and the flag that marks the
 * counts as logged.
 */
package userhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputType;

import app.net.json.ServiceLocator;

import appconfig.settings.AppConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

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

/**
 * The learnt-word counts from the keyboard's start: with the remote flag on, creating the keyboard
 * counts the stored typed words once and queues the upload. Its URL is a constant of the code (no
 * setting), so the test reads the request the job queued.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryStartTest {

    @Test
    public void keyboardStartQueuesTheLearntWordCounts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One entry is a full JSON word and the other is an empty string. The asserts below expect
        // word_en_count 2, so both entries count there. They expect 1 for the other two counts, so
        // only the JSON entry counts there. commit writes these before the keyboard starts.
        app.getSharedPreferences("typed_words", Context.MODE_PRIVATE).edit()
                .putString("dalne", "{\"wordEn\":\"dalne\",\"prediction\":\"डाळने\",\"wordEnFull\":\"dalne\"}")
                .putString("empty", "").commit();
        AppConfig.setValue("enable_native_user_history_analytics_v2", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // The listener is registered before the keyboard binds, so the queued event cannot be
        // missed. Filtering on the tag leaves out any other request made at start-up.
        ServiceLocator.Companion.getInstance(app).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && "UserHistoryNativeAnalytics".equals(request.getTag())) {
                queued.add(request);
            }
        });

        KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Waits up to 5 seconds and gives null if nothing was queued, which the next assert
        // reports.
        Request<?> request = queued.poll(5, TimeUnit.SECONDS);

        assertNotNull("no user history upload queued", request);
        // Only the path suffix is checked, so the host is not pinned.
        assertTrue(request.getUrl(), request.getUrl().endsWith("/rest/v1/user_history_native_analytics"));
        // Each assert below carries the whole body as its message, so a failure shows what was
        // sent.
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        assertEquals(body.toString(), 2, body.getInt("word_en_count"));
        assertEquals(body.toString(), 1, body.getInt("word_ml_count"));
        assertEquals(body.toString(), 1, body.getInt("word_en_full_count"));
        assertTrue(SettingsStore.INSTANCE.localPrefs.getBoolean("has_logged_user_history_count", false));
    }
}
