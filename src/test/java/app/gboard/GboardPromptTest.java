package app.gboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Binder;
import android.text.InputType;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.calretro.CalreTroBugHelper;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a Xiaomi phone on Android 15 with Gboard enabled, where the keyboard-switch bug has
 * been seen twice, the keyboard's first input shows the disable-Gboard instructions over the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class GboardPromptTest {

    /** The phone's maker is read once, when the app first asks; this runs before the app starts. */
    @BeforeClass
    public static void xiaomiPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
    }

    @Test
    public void firstInputAfterTheBugShowsTheDisableGboardPrompt() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        Context app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo("com.google.android.inputmethod.latin",
                "com.android.inputmethod.latin.LatinIME", "Gboard", null)));
        // The system gives the keyboard's window its token; the prompt is shown on that window.
        WindowManager.LayoutParams window = rig.ime.getWindow().getWindow().getAttributes();
        window.token = new Binder();
        rig.ime.getWindow().getWindow().setAttributes(window);

        // The bug was seen twice; the test marks the next input as the keyboard process's first.
        SettingsStore.INSTANCE.localPrefs.edit().putInt("keyboard_switch_bug_occurred_count", 2).commit();
        CalreTroBugHelper.isFirstInputPending = true;
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView body = dialog.findViewById(R.id.gboard_instruction_body);
        assertEquals(app.getString(R.string.step_1_instruction_from_keyboard, app.getString(R.string.gboard)),
                body.getText().toString());
    }
}
