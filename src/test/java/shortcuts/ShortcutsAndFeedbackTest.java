package shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import appconfig.settings.AppConfig;

import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.feedback.FeedbackActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launcher shortcuts from the remote config dynamic_app_shortcut_options_v4, set when the
 * app starts; and the feedback form that the feedback shortcut opens, sent to the address
 * its config names (a local stand-in server here).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsAndFeedbackTest {

    private HttpServer server;
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feedback", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.add(body.toString(StandardCharsets.UTF_8));
            }
            byte[] ok = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        if (AppConfig.mSharedPrefs == null) {
            AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0);
        }
        String feedback = "{\"post_to\":\"http://localhost:" + server.getAddress().getPort() + "/feedback\","
                + "\"title\":\"Tell us\",\"description\":\"What went wrong?\",\"positive_button_text\":\"Send\","
                + "\"negative_button_text\":\"Cancel\",\"comment_hint\":\"Comment\",\"source\":\"shortcut\","
                + "\"id\":\"fb1\",\"feedback_options\":[{\"title\":\"Too slow\"}]}";
        AppConfig.setValue("dynamic_app_shortcut_options_v4", Reflection.getOrCreateKotlinClass(String.class),
                "[{\"goto\":\"help_activity\",\"label_text\":\"Help\",\"icon\":\"icon_help\"},"
                + "{\"goto\":\"feedback_activity\",\"label_text\":\"Feedback\",\"icon\":\"icon_feedback\","
                + "\"feedback_config\":" + feedback + "}]");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Intent shortcut(String label) {
        for (ShortcutInfoCompat info : ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication())) {
            if (label.contentEquals(info.getShortLabel())) {
                return info.getIntent();
            }
        }
        return null;
    }

    @Test
    public void appStartSetsTheConfiguredShortcuts() {
        Robolectric.buildActivity(EvneFen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WebViewActivity.class.getName(), shortcut("Help").getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), shortcut("Feedback").getComponent().getClassName());
    }

    @Test
    public void feedbackFormSendsTheCommentToItsServer() throws Exception {
        Robolectric.buildActivity(EvneFen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(FeedbackActivity.class, shortcut("Feedback")).setup();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(form);

        ((EditText) form.findViewById(com.ixtebex.R.id.feedback_comment_input)).setText("Keys are slow");
        Button send = form.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(send.isEnabled());
        send.performClick();

        String body = null;
        for (int i = 0; i < 100 && body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            body = received.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull("the stand-in got no feedback", body);
        JSONObject sent = new JSONObject(body);
        assertEquals("Keys are slow", sent.getString("comment"));
        assertEquals("fb1", sent.getString("config_id"));
    }
}
