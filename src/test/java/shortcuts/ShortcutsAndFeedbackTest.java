/*
 * Seeds AppConfig with a shortcut list whose feedback entry posts to a local server started for
 * each test, then starts the setup activity and reads the published dynamic shortcuts by label.
 * The second test opens the feedback form from that shortcut's intent, sends a comment and polls
 * the server for the recorded body.
 */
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
import servers.StandIns;

/**
 * Launcher shortcuts from the remote config dynamic_app_shortcut_options_v4, set when the
 * app starts; and the feedback form that the feedback shortcut opens, sent to the address
 * its config names (the feedback stand-in of stubs/servers here).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsAndFeedbackTest {

    /**
     * Records request bodies keyed by path in bodies; started in setUp and closed in tearDown.
     */
    private StandIns server;

    @Before
    public void setUp() throws Exception {
        server = StandIns.start("feedback");
        Context app = RuntimeEnvironment.getApplication();
        // AppConfig's static prefs are filled in only when still null, so prefs an earlier setup
        // left are kept.
        if (AppConfig.mSharedPrefs == null) {
            AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0);
        }
        // post_to carries the server's base URL so the form sends to this test's server; the id
        // fb1 comes back as config_id in the sent body.
        String feedback = "{\"post_to\":\"" + server.base + "/feedback\","
                + "\"title\":\"Tell us\",\"description\":\"What went wrong?\",\"positive_button_text\":\"Send\","
                + "\"negative_button_text\":\"Cancel\",\"comment_hint\":\"Comment\",\"source\":\"shortcut\","
                + "\"id\":\"fb1\",\"feedback_options\":[{\"title\":\"Too slow\"}]}";
        // A JSON array of two shortcuts: one going to help_activity, one to feedback_activity
        // carrying the feedback config above.
        AppConfig.setValue("dynamic_app_shortcut_options_v4", Reflection.getOrCreateKotlinClass(String.class),
                "[{\"goto\":\"help_activity\",\"label_text\":\"Help\",\"icon\":\"icon_help\"},"
                + "{\"goto\":\"feedback_activity\",\"label_text\":\"Feedback\",\"icon\":\"icon_feedback\","
                + "\"feedback_config\":" + feedback + "}]");
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Returns the intent of the first dynamic shortcut whose short label equals label, or null;
     * callers dereference it, so a missing shortcut fails with a NullPointerException.
     */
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
        // Idled so work the activity posted to the main looper has run before the shortcuts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WebViewActivity.class.getName(), shortcut("Help").getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), shortcut("Feedback").getComponent().getClassName());
    }

    @Test
    public void feedbackFormSendsTheCommentToItsServer() throws Exception {
        Robolectric.buildActivity(EvneFen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Started with the feedback shortcut's intent, as a launcher tap would.
        Robolectric.buildActivity(FeedbackActivity.class, shortcut("Feedback")).setup();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(form);

        ((EditText) form.findViewById(com.ixtebex.R.id.feedback_comment_input)).setText("Keys are slow");
        Button send = form.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(send.isEnabled());
        send.performClick();

        // The body arrives asynchronously, so this waits up to 100 rounds of idling the looper and
        // sleeping 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && !server.bodies.containsKey("/feedback"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String body = server.bodies.containsKey("/feedback") ? server.bodies.get("/feedback").get(0) : null;
        assertNotNull("the stand-in got no feedback", body);
        JSONObject sent = new JSONObject(body);
        assertEquals("Keys are slow", sent.getString("comment"));
        assertEquals("fb1", sent.getString("config_id"));
    }
}
