/*
 * Turns the easy-config analytics flag on through AppConfig, then listens on the shared request
 * queue for queued requests tagged "EvneFenAnalytics". It launches the setup wizard activity and
 * checks the one upload it queues: a URL filtered by the installation id, and a JSON body that
 * holds that id and the enabled keyboards.
 */
package app.evnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.net.json.ServiceLocator;

import appconfig.settings.AppConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.settings.SettingsStore;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Easy-config analytics from the launcher: with the remote flag on, the setup wizard's first step
 * (enable the keyboard) is reported once with the enabled keyboards. Its URL is a constant of the
 * code (no setting), so the test reads the request the wizard queued.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyConfigStartTest {

    @Test
    public void setupWizardReportsTheEnableStep() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The flag is stored as the string "true" under the Kotlin Boolean class. It is set before
        // the activity is built, because the upload is queued while the wizard sets up.
        AppConfig.setValue("enable_easy_config_data_analytics", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        BlockingQueue<Request<?>> queued = new LinkedBlockingQueue<>();
        // The listener is attached before the activity starts, so the REQUEST_QUEUED event is not
        // missed. Matching on the tag ignores any other requests the app queues.
        ServiceLocator.Companion.getInstance(app).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && "EvneFenAnalytics".equals(request.getTag())) {
                queued.add(request);
            }
        });

        Robolectric.buildActivity(EvneFen.class).setup();
        // The wizard may queue the request off the test thread, so this waits up to 5 seconds and
        // gets null on timeout.
        Request<?> request = queued.poll(5, TimeUnit.SECONDS);

        assertNotNull("no easy config upload queued", request);
        // Only the end of the URL is compared, so the service host is not fixed by the test. The
        // query filters rows by equality on this install's id.
        assertTrue(request.getUrl(), request.getUrl().endsWith("/rest/v1/easy_config_gegevensverzameling_v2?installation_id=eq."
                + SettingsStore.INSTANCE.getInstallationId()));
        // The raw body bytes are decoded as UTF-8 and parsed as JSON. The body's text is used as
        // the failure message so a mismatch shows the whole payload.
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        assertEquals(body.toString(), SettingsStore.INSTANCE.getInstallationId(), body.getString("installation_id"));
        assertTrue(body.toString(), body.has("enabled_keyboards"));
    }
}
