package syredor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the remote flag show_chooser_menu_on_language_toggle on, a tap on the language key opens
 * the input-mode chooser instead of toggling English and transliteration.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageKeyChooserFlagTest {

    @Test
    public void tapOnTheLanguageKeyOpensTheChooser() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        AppConfig.setValue("show_chooser_menu_on_language_toggle", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(false);

        rig.tap("lang");

        assertEquals(View.VISIBLE, rig.ime.inputSyreDor.menuView.getVisibility());
        assertEquals(false, LanguageModeController.isManglishActive());
    }
}
