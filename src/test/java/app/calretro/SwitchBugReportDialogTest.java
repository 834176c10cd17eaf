package app.calretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.TextView;

import app.keyboard.core.Manufacturer;

import appconfig.settings.AppConfig;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;

import kotlin.jvm.internal.Reflection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a Xiaomi phone on Android 15 where the keyboard-switch bug has been seen twice, the
 * keyboard's first input shows the switch-bug report dialog (remote flag on, Gboard prompt off).
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchBugReportDialogTest {

    /** The phone's maker is read once, when the app first asks; this runs before the app starts. */
    @BeforeClass
    public static void xiaomiPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
    }

    @Test
    public void firstInputAfterTheBugShowsTheReportDialog() throws Exception {
        assertEquals(Manufacturer.XIAOMI, Manufacturer.getCurrentManufacturer());
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);

        // The bug was seen twice. The dialog needs the keyboard's window, which the rig adds after its
        // first input, so the test marks the next input as the process's first.
        SettingsStore.INSTANCE.localPrefs.edit().putInt("keyboard_switch_bug_occurred_count", 2).commit();
        AppConfig.setValue("xiaomi_disable_gboard_instruction", Reflection.getOrCreateKotlinClass(Boolean.class), "false");
        AppConfig.setValue("show_xiaomi_android_15_keyboard_switch_report_dialog",
                Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        CalreTroBugHelper.isFirstInputPending = true;
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Context app = RuntimeEnvironment.getApplication();
        TextView title = dialog.findViewById(R.id.emoji_row_text);
        assertEquals(app.getString(R.string.switch_bug_dialog_title, app.getString(R.string.evnefen_app_title)),
                title.getText().toString());
        assertEquals(1, SettingsStore.INSTANCE.localPrefs.getInt("keyboard_switch_bug_dialog_shown_count", 0));
    }
}
