/*
 * Checks that starting the keyboard with the app-size flag on queues an upload carrying folder
 * sizes. The test writes a 1234-byte file into a tenor folder under the cache directory, turns the
 * flag on through AppConfig, listens on the shared Volley queue for requests tagged
 * AppSizeDataCollection, and then binds the keyboard, whose start runs the measurement.
 */
package app.storage;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
 * The app-size upload from the keyboard's start: with the remote flag on, creating the keyboard
 * measures the app's folders once and queues the sizes. Its URL is a constant of the code (no
 * setting), so the test reads the request the job queued.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSizeStartTest {

    @Test
    public void keyboardStartQueuesTheAppSizes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File gifs = new File(app.getCacheDir(), "tenor");
        // mkdirs returns false when the folder already exists, which is fine here because only its
        // contents are measured.
        gifs.mkdirs();
        // 1234 zero bytes give the folder an exact, known size for the assertion below.
        Files.write(new File(gifs, "sent.gif").toPath(), new byte[1234]);
        // Set before the keyboard is bound, so the flag is already on when the start code runs.
        AppConfig.setValue("enable_app_size_data_analytics_v2", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // Registered before the keyboard starts so the queued event is seen; requests are matched
        // by tag rather than URL.
        ServiceLocator.Companion.getInstance(app).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && "AppSizeDataCollection".equals(request.getTag())) {
                queued.add(request);
            }
        });

        KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Waits up to ten seconds for the job to queue its request; null fails the next assertion.
        Request<?> request = queued.poll(10, TimeUnit.SECONDS);

        assertNotNull("no app size upload queued", request);
        assertTrue(request.getUrl(), request.getUrl().endsWith("/rest/v1/app_size_collection"));
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        // gif_send_cache must equal the single file's 1234 bytes, tying that field to the tenor
        // cache folder.
        assertEquals(body.toString(), 1234, body.getLong("gif_send_cache"));
        assertEquals(body.toString(), "marathi", body.getString("language"));
    }
}
