package com.ixtebex.keyboard.layout.morekey;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;

import app.inputmode.LanguageModeController;
import app.keyboard.attrs.KeyboardKey;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Holding a key with more keys (e) opens them over it; the holding finger lifted in place
 * sends the first (é), slid one key on it sends the next (è). A pressed key's bubble (Popup on
 * keypress) goes with a cancelled touch, of one finger or two, and with a lost lift; a key pressed
 * again before its lift shows one. Rolling taps keep a key held across a keyboard change.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreKeysPickTest {

    @Test
    public void holdingFingerPicksAMoreKey() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        hold(rig, 0);
        hold(rig, 1);
        assertEquals("éè", rig.field.getText().toString().replace(" ", ""));

        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey e = rig.key("e");
        KeyboardKey r = rig.key("r");
        // Down on e, cancelled, down, and down again with no lift between; down on r with no lift (a lost
        // lift), and up; then two fingers, on e and r, cancelled: the bubbles on screen after each.
        MotionEvent[] touches = {touch(MotionEvent.ACTION_DOWN, e), touch(MotionEvent.ACTION_CANCEL, e),
                touch(MotionEvent.ACTION_DOWN, e), touch(MotionEvent.ACTION_DOWN, e), touch(MotionEvent.ACTION_DOWN, r),
                touch(MotionEvent.ACTION_UP, r), touch(MotionEvent.ACTION_DOWN, e),
                touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, e, r),
                touch(MotionEvent.ACTION_CANCEL, e, r)};
        int[] bubbles = {1, 0, 1, 1, 1, 0, 1, 2, 0};
        for (int i = 0; i < touches.length; i++) {
            view.dispatchTouchEvent(touches[i]);
            assertEquals(bubbles[i], view.overlayContainer.getChildCount());
        }
    }

    /**
     * The finger holding e's more keys lifts while a second finger holds r: é goes, the panel closes,
     * and the second finger's lift sends r alone.
     */
    @Test
    public void holdingFingerLiftedBeforeAnotherSendsItsMoreKey() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey e = rig.key("e");
        KeyboardKey r = rig.key("r");
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, e));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, e));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, e, r));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, e, r));
        KeyboardRig.idle();
        assertEquals("é", rig.field.getText().toString());
        MotionEvent.PointerProperties second = new MotionEvent.PointerProperties();
        second.id = 1;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = r.getCenterX();
        at.y = r.getCenterY();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1,
                new MotionEvent.PointerProperties[] {second}, new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, 0, 0));
        KeyboardRig.idle();
        assertEquals("ér", rig.field.getText().toString());
    }

    /**
     * Rolling taps across a keyboard change: each key goes down before the last lifts. The second key,
     * held while the first one's lift changes the keyboard (auto-capital, shift, symbols), is sent from
     * the new keyboard.
     */
    @Test
    public void rollingTapsAcrossAKeyboardChange() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        roll(rig, "H", "I", "space");
        rig.tap("⇧");
        roll(rig, "H", "I", "space");
        roll(rig, "a", "?123", "q");
        assertEquals("Hi Hi a1", rig.field.getText().toString());
    }

    /** First down, second down, first up, third down, second up, third up (pointer ids 0, 1, 0). */
    private static void roll(KeyboardRig rig, String first, String second, String third) {
        KeyboardKey a = rig.key(first);
        KeyboardKey b = rig.key(second);
        KeyboardKey c = rig.key(third);
        for (MotionEvent touch : new MotionEvent[] {touch(MotionEvent.ACTION_DOWN, a),
                touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, a, b),
                touch(MotionEvent.ACTION_POINTER_UP, a, b), touch(MotionEvent.ACTION_POINTER_DOWN, c, b),
                touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, c, b),
                touch(MotionEvent.ACTION_UP, c)}) {
            rig.ime.mKeyboardSwitcher.getMainKeyboardView().dispatchTouchEvent(touch);
            KeyboardRig.idle();
        }
    }

    /** A touch event of the action with a finger on each key, pointer ids 0, 1, ... in order. */
    private static MotionEvent touch(int action, KeyboardKey... at) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[at.length];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[at.length];
        for (int i = 0; i < at.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = at[i].getCenterX();
            places[i].y = at[i].getCenterY();
        }
        return MotionEvent.obtain(0, 0, action, at.length, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Holds e past the long-press time, slides by the given number of keys and lifts. */
    private static void hold(KeyboardRig rig, int slide) {
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey e = rig.key("e");
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, e.getCenterX(), e.getCenterY(), 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = e.getCenterX() + slide * e.width;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, x, e.getCenterY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, x, e.getCenterY(), 0));
        ImeWindow.frames();
    }
}
