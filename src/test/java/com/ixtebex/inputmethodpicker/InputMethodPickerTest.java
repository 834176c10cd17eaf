/*
 * Robolectric tests of the picker that a long press on space opens. A shared helper gives the
 * keyboard's window a binder token by reflection and long-presses space. It asserts that no text
 * reached the field and that a dialog is showing, then lays the dialog out. One test registers a
 * single other enabled input method, expands the "Other keyboards" header and clicks that
 * keyboard's row. The other test starts in Latin mode with Manglish off, clicks the mode row whose
 * label starts with "abc" and an arrow, and expects Manglish active and the picker closed.
 */
package com.ixtebex.inputmethodpicker;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.ixtebex.KeyboardRig;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A long press on space opens the keyboard's picker of its input modes and the other keyboards. */
@RunWith(RobolectricTestRunner.class)
public class InputMethodPickerTest {

    /** Binds the keyboard, holds space down past the long-press time, and returns the picker shown. */
    private static Dialog longPressSpace(KeyboardRig rig) throws Exception {
        // The system gives the keyboard's window its token when it binds the keyboard (attachToken).
        Method setToken = rig.ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        // setToken is not public, so it is made accessible and then handed a new Binder as the
        // window's token.
        setToken.setAccessible(true);
        setToken.invoke(rig.ime.getWindow(), new Binder());
        rig.longPress("space");
        // A long press must not type a space, so the field stays empty.
        assertEquals("", rig.field.getText().toString());
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", picker);
        assertTrue(picker.isShowing());
        // Measuring and laying out the dialog gives its views real bounds before the test looks
        // them up and clicks them.
        layout(picker);
        return picker;
    }

    @Test
    public void pickingAnotherKeyboardClosesThePicker() throws Exception {
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow's enabled list is replaced by one made-up input method, so "Other Keyboard"
        // is the only other entry the test expects to find.
        Shadows.shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo("com.other.keyboard", "com.other.keyboard.Ime", "Other Keyboard", null)));
        Dialog picker = longPressSpace(KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT));
        View root = picker.getWindow().getDecorView();
        assertNotNull("no English row", find(root, "English"));
        // The other keyboards are under a header that expands them.
        ((View) find(root, "Other keyboards").getParent()).performClick();
        KeyboardRig.idle();
        // Layout runs again after the header click, so the rows it revealed get bounds too.
        layout(picker);
        ((View) find(root, "Other Keyboard").getParent()).performClick();
        KeyboardRig.idle();
        // Picking another keyboard must dismiss the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void aModeRowSwitchesTheInputMode() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // Starting from Latin with Manglish off makes the row click's effect show up as Manglish
        // turning on.
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(false);
        Dialog picker = longPressSpace(rig);
        ((View) find(picker.getWindow().getDecorView(), "abc \u279e \u092e\u0930\u093e\u0920\u0940").getParent()).performClick();
        KeyboardRig.idle();
        assertTrue(LanguageModeController.isManglishActive());
        assertFalse(picker.isShowing());
    }

    /**
     * Measures the decor view at exactly 1080 wide and at most 1920 tall, then lays it out from
     * the origin at its measured size. The bounds are fixed rather than read from the Robolectric
     * display.
     */
    private static void layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
}
