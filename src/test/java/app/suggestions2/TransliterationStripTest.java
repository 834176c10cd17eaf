package app.suggestions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import appconfig.settings.AppConfig;
import com.ixtebex.KeyboardRig;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import servers.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With transliteration on (the language key), a Latin word gets Devanagari suggestions from
 * the offline model, or without it from the input-tools endpoint (the stand-in of stubs/servers,
 * which spells the word from the app's word lists, named by the transliteration_api_url setting); a
 * space commits the first of them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransliterationStripTest {

    private StandIns server;
    private KeyboardRig rig;

    @After
    public void stop() throws Exception {
        AppConfig.setValue("offline_t13n", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        LanguageModeController.setManglish(false);
        server.close();
    }

    @Test
    public void latinWordGetsOnlineNativeSuggestionsAndSpaceCommitsTheFirst() throws Exception {
        server = StandIns.start("transliteration");
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(false);
        rig.tap("lang");

        // Offline: the transliteration model spells the word.
        rig.type("kavita");
        KeyboardRig.await(() -> rig.strip().contains("कविता"));
        assertTrue(server.asked.isEmpty());
        rig.type(" ");
        assertEquals("कविता ", rig.field.getText().toString());

        // Without the offline model the endpoint is asked.
        AppConfig.setValue("offline_t13n", Reflection.getOrCreateKotlinClass(Boolean.class), "false");
        rig.type("saval");
        KeyboardRig.await(() -> rig.strip().contains("सवल"));
        List<String> asked = server.bodies.get("/transliterate");
        assertTrue(asked.toString(), asked.get(asked.size() - 1).contains("text=saval"));
        rig.type(" ");
        assertEquals("कविता सवल ", rig.field.getText().toString());
    }
}
