package app.keyboard.hints;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;

import app.inputmode.LanguageModeController;

import com.ixtebex.KeyboardRig;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.ixvolor.IxvoLorView;

import ixvolor.IxvoLor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keyboard's tips from the keys typed: shift before each of three capitals (rather than caps
 * lock) shows the caps-lock tip above the keys; the double tap it tells of locks the capitals.
 */
@RunWith(RobolectricTestRunner.class)
public class CapsLockHintStartTest {

    @Test
    public void shiftBeforeEachCapitalShowsTheCapsLockTip() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.tap("⇧");
        rig.tap("A");
        rig.tap("⇧");
        rig.tap("B");
        rig.tap("⇧");

        LazyView tip = IxvoLor.viewRef.get();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Double-tap Shift to turn on Caps Lock",
                tip.findInflated(IxvoLorView.class).binding.messageText.getText().toString());
    }

    /** As the tip says: a double tap on shift locks the capitals, a third tap ends the lock. */
    @Test
    public void doubleTapOnShiftLocksCaps() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        rig.tap("⇧");
        rig.tap("⇧");
        rig.type("AB");
        rig.tap("⇧");
        rig.type("c");

        assertEquals("ABc", rig.field.getText().toString());
    }
}
