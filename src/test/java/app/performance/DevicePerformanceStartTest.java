package app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;

import app.network.Clients;
import app.network.Dispatcher;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device performance from the keyboard: every session sampled, the input view opens a session
 * (hardware info and device state collected in the background), a lookup span adds its timing,
 * and the screen going off sends the session. Its URL is a constant of the code
 * (no setting), so the dispatcher's HTTP client gets an interceptor that takes the request.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePerformanceStartTest {

    private final Field client = clientField();
    private okhttp3.OkHttpClient original;

    private static Field clientField() {
        try {
            Field field = Dispatcher.class.getField("client");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** The dispatcher and the session are static, shared by the tests that follow in this JVM. */
    @After
    public void tearDown() throws Exception {
        if (original != null) client.set(Clients.getDispatcher(), original);
        DevicePerformanceUploader.session = null;
    }

    @Test
    public void screenOffSendsTheKeyboardsDeviceSession() throws Exception {
        AppConfig.setValue("device_performance_analytics_sampling_rate", Reflection.getOrCreateKotlinClass(Double.class), "100");
        BlockingQueue<Request> sent = new LinkedBlockingQueue<>();
        Dispatcher dispatcher = Clients.getDispatcher();
        original = dispatcher.client;
        client.set(dispatcher, dispatcher.client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(201).message("Created")
                    .body(ResponseBody.create("", null)).build();
        }).build());
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        SessionState session = DevicePerformanceUploader.session;
        assertNotNull("no device session", session);
        rig.type("hi");
        // A transliteration lookup's span (Transliteration.predict, which the keyboard does not call yet).
        new DevicePerformanceUploader.Span("t", 2, session).finish();
        for (int i = 0; i < 200 && (DevicePerformanceUploader.deviceInfo == null || session.sessionState == null); i++) {
            Thread.sleep(25);
        }

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        KeyboardRig.idle();
        Request request = sent.poll(5, TimeUnit.SECONDS);

        assertNotNull("no device performance upload", request);
        assertTrue(request.url().toString(), request.url().toString().endsWith("/rest/v1/device_performance"));
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        JSONObject body = new JSONObject(buffer.readUtf8());
        assertTrue(body.toString(), body.getJSONObject("hardware").has("sdk_int"));
        assertTrue(body.toString(), body.getJSONObject("session_state").has("memory"));
        assertEquals(body.toString(), "t", body.getJSONArray("timings").getJSONObject(0).getString("k"));
    }
}
