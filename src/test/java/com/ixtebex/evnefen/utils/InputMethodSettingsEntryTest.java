/*
 * Starts InputMethodSettingsActivity twice against Robolectric's InputMethodManager shadow. The
 * first run has no enabled input methods, and the second lists this app's SoftKeyboard as enabled.
 * The first run must finish at once and show a toast, and the second must start EvneFen.
 */
package com.ixtebex.evnefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.evnefen.EvneFen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * IME settings entry, the keyboard's settings button in the system's keyboard list: before
 * the keyboard is enabled it only says how to enable it; once enabled it opens the setup wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class InputMethodSettingsEntryTest {

    @Test
    public void hintsBeforeEnablingAndOpensSetupAfter() {
        InputMethodSettingsActivity first = Robolectric.buildActivity(InputMethodSettingsActivity.class).setup().get();
        assertTrue(first.isFinishing());
        // ShadowToast keeps the latest toast shown, so this reads the hint left by the first
        // launch.
        assertEquals("Enable IxteBex Keyboard first: open the app and tap Step 1", ShadowToast.getTextOfLatestToast());

        Context app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Listing an input method with this package and SoftKeyboard's class name as enabled is
        // the only change between the two launches.
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(app.getPackageName(),
                SoftKeyboard.class.getName(), "IxteBex", null)));
        // A new activity instance is built, so it reads the enabled list again instead of reusing
        // the first result.
        InputMethodSettingsActivity again = Robolectric.buildActivity(InputMethodSettingsActivity.class).setup().get();
        assertEquals(EvneFen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
