package syredor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;

import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the setting show_chooser_menu_on_language_toggle on, a tap on the language key opens
 * the input-mode chooser instead of toggling English and transliteration.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageKeyChooserFlagTest {

    @Test
    public void tapOnTheLanguageKeyOpensTheChooser() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // As the typing page's "Language key opens the layout menu" row stores it.
        SettingsStore.INSTANCE.prefs.edit().putBoolean("show_chooser_menu_on_language_toggle", true).commit();
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(false);

        rig.tap("lang");

        assertEquals(View.VISIBLE, rig.ime.inputSyreDor.menuView.getVisibility());
        assertEquals(false, LanguageModeController.isManglishActive());
    }
}
