package app.gboard;

import static com.ixtebex.ScreenTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.calretro.CalreTroBugHelper;
import app.evnefen.callbacks.SetupWizardTest;

import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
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
 * On a Xiaomi phone on Android 15 with Gboard enabled: the user twice switches from the keyboard to
 * Gboard with the keyboard's own picker and comes back through the app's setup screen, which finds
 * the keyboard no longer chosen; the keyboard's next first input shows the disable-Gboard
 * instructions over the keys, and their turn-off button opens the input method settings at Gboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupWizardTest.SubtypeListingImm.class)
public class GboardPromptTest {

    /** The phone's maker is read once, when the app first asks; this runs before the app starts. */
    @BeforeClass
    public static void xiaomiPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
    }

    @Test
    public void switchingAwayAndBackTwiceShowsTheDisableGboardPrompt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), SoftKeyboard.class.getName(), "IxteBex", null),
                new InputMethodInfo("com.google.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME",
                        "Gboard", null)));
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        // The system gives the keyboard's window its token; the picker and the prompt show on that window.
        WindowManager.LayoutParams window = rig.ime.getWindow().getWindow().getAttributes();
        window.token = new Binder();
        rig.ime.getWindow().getWindow().setAttributes(window);

        for (int i = 0; i < 2; i++) {
            // A long press on space opens the keyboard's picker, where the user picks Gboard.
            rig.longPress("space");
            View picker = layout(ShadowDialog.getLatestDialog());
            tap(picker, "Other keyboards");
            KeyboardRig.idle();
            tap(layout(ShadowDialog.getLatestDialog()), "Gboard");
            KeyboardRig.idle();
            // The keyboard is no longer the chosen one; the user opens the app and its setup screen shows.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                    "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME");
            Robolectric.buildActivity(EvneFen.class).setup();
            ImeWindow.frames();
        }

        // The keyboard, chosen again, starts in a new process: its first input.
        CalreTroBugHelper.isFirstInputPending = true;
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView body = dialog.findViewById(R.id.gboard_instruction_body);
        assertEquals(app.getString(R.string.step_1_instruction_from_keyboard, app.getString(R.string.gboard)),
                body.getText().toString());
        dialog.findViewById(R.id.instruction_dont_show_again_btn).performClick();
        KeyboardRig.idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
        assertEquals("com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME",
                settings.getStringExtra(":settings:fragment_args_key"));
    }

    /** Lays the dialog out at a phone's size (its list makes its rows then) and returns its views. */
    private static View layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }
}
