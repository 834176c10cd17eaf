package app.evnefen.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a Xiaomi phone on Android 15 with Gboard enabled, choosing the keyboard in the setup screen
 * shows the instruction to turn Gboard off; its turn-off button opens the input method settings at
 * Gboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupWizardTest.SubtypeListingImm.class)
public class DisableGboardStepTest {

    /** The phone's maker is read once, when the app first asks; this runs before the app starts. */
    @BeforeClass
    public static void xiaomiPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
    }

    @Test
    public void choosingTheKeyboardShowsTheDisableGboardStep() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), SoftKeyboard.class.getName(), "IxteBex", null),
                new InputMethodInfo("com.google.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME",
                        "Gboard", null)));
        EvneFen wizard = Robolectric.buildActivity(EvneFen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The user picks the keyboard in the system's picker; the setup screen sees the setting change.
        Settings.Secure.putString(wizard.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                wizard.getPackageName() + "/" + SoftKeyboard.class.getName());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(wizard.getString(R.string.step_1_instruction),
                ((android.widget.TextView) dialog.findViewById(R.id.gboard_instruction_body)).getText().toString());
        dialog.findViewById(R.id.instruction_dont_show_again_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
        assertEquals("com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME",
                settings.getStringExtra(":settings:fragment_args_key"));
        assertTrue(wizard.disableGboardSettingsOpened);
    }
}
