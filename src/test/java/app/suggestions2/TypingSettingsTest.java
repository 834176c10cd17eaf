package app.suggestions2;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import app.inputmode.LanguageModeController;
import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import dictionary.DictionaryProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Typing follows the autocorrect setting and the field's own wish for no suggestions (passwords). */
@RunWith(RobolectricTestRunner.class)
public class TypingSettingsTest {

    private KeyboardRig rig;

    /** With autocorrect off in the settings a separator keeps the typed word; transliteration still commits. */
    @Test
    public void autocorrectOffKeepsTheTypedWord() throws Exception {
        SettingsStore.INSTANCE.prefs.edit().putBoolean("auto_replace", false).commit();
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("teh");
        KeyboardRig.await(() -> rig.ime.inputLogic.suggestedWords != null && rig.ime.inputLogic.suggestedWords.willAutoCorrect);
        rig.type(" ");
        assertEquals("teh ", rig.field.getText().toString());

        rig.tap("lang");
        rig.type("kavita");
        KeyboardRig.await(() -> rig.strip().contains("कविता"));
        rig.type(" ");
        assertEquals("teh कविता ", rig.field.getText().toString());
    }

    /** A password field shows none of its text in the strip, and nothing in it is corrected. */
    @Test
    public void passwordFieldGetsNoSuggestionsOrCorrection() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("teh");
        // Any lookup posted for the word has run and published.
        Shadows.shadowOf(rig.ime.inputLogic.suggestionController.handler.getLooper()).idle();
        KeyboardRig.idle();
        assertEquals(new ArrayList<String>(), rig.strip());
        rig.type(" ");
        assertEquals("teh ", rig.field.getText().toString());
    }
}
