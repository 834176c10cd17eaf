/*
 * Drives a real long press on the language key of the main keyboard view: touch down, one second
 * of main-looper time, touch up. It then lays out the chooser menu by hand, taps the native layout
 * row found by its title, and checks that the chooser closes and that both the layout mode and the
 * keyboard id change.
 */
package syredor;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.keyboard.attrs.KeyboardKey;
import app.obdelia.InputMode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A long press on the language key opens the input-mode chooser above it; a picked mode switches the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class InputSyreDorTest {

    @Test
    public void pickingTheNativeLayoutSwitchesTheKeyboard() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // Starts from the Latin layout so the switch to the native layout can be seen.
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey lang = view.getKeyboard().findKey(-16);
        long now = SystemClock.uptimeMillis();
        // Down and up both use the key's centre so they land on the same key.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, lang.getCenterX(), lang.getCenterY(), 0));
        // One second of idle time lets the long-press timeout fire while the finger is still down.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, lang.getCenterX(), lang.getCenterY(), 0));
        KeyboardRig.idle();
        View chooser = rig.ime.inputSyreDor.menuView;
        // The chooser's list lays its rows out as the window does on the next frame.
        chooser.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        chooser.layout(0, 0, chooser.getMeasuredWidth(), chooser.getMeasuredHeight());
        assertEquals(View.VISIBLE, chooser.getVisibility());
        // The long press opened the chooser; it did not toggle the mode as a tap does.
        assertEquals(KeyboardLayout.LATIN, LanguageModeController.currentMode);
        // The row is matched by the mode's display title, so a changed title string changes what
        // find must match.
        TextView row = (TextView) find(chooser, InputMode.NATIVE_LAYOUT.getTitle(chooser.getContext()));
        assertNotNull("no native layout row", row);
        row.performClick();
        KeyboardRig.idle();
        assertEquals(View.GONE, chooser.getVisibility());
        assertEquals(KeyboardLayout.NATIVE_LAYOUT, LanguageModeController.currentMode);
        // Read again from the switcher rather than from view, so the check sees the keyboard shown
        // now.
        assertEquals(2001, rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().id.mode);
    }
}
