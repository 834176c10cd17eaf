package syledex;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import app.keyboard.attrs.KeyboardKey;
import com.ixtebex.KeyboardRig;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gesture typing, its decoder: a finger path over the keyboard's h, e, l and o keys, with
 * the shipped word list, reads as "hello", and one over t, h, e as "the"; the same swipe on the
 * keyboard view types its word, for any word of the English dictionary, capitalised while shifted.
 */
@RunWith(RobolectricTestRunner.class)
public class SyleDexWordsTest {

    private static GestureDecoder.GesturePath stroke(List<KeyboardKey> keys, String letters) {
        GestureDecoder.GesturePath path = new GestureDecoder.GesturePath();
        KeyboardKey previous = null;
        for (char c : letters.toCharArray()) {
            for (KeyboardKey key : keys) {
                if (Character.toLowerCase(key.code) == c) {
                    // A finger passes between the keys, not only over their centres.
                    for (int step = previous == null ? 4 : 1; step <= 4; step++) {
                        float from = previous == null ? key.getCenterX() : previous.getCenterX();
                        float fromY = previous == null ? key.getCenterY() : previous.getCenterY();
                        path.addPoint(from + (key.getCenterX() - from) * step / 4, fromY + (key.getCenterY() - fromY) * step / 4);
                    }
                    previous = key;
                }
            }
        }
        return path;
    }

    /** A text field's keyboard once the word list has loaded (in the background from the input's start), Latin keys. */
    private static KeyboardRig strokeReadyKeyboard() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        SyleDexManager manager = SyleDexManager.getInstance();
        for (int i = 0; i < 100 && !manager.ready; i++) {
            Thread.sleep(50);
        }
        app.inputmode.LanguageModeController.setManglish(false);
        return rig;
    }

    @Test
    public void pathsOverKeysReadAsWords() throws Exception {
        KeyboardRig rig = strokeReadyKeyboard();
        SyleDexManager manager = SyleDexManager.getInstance();
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        List<KeyboardKey> keys = view.getKeyboard().keys;
        assertEquals("hello", SyleDexWords.decode(manager.decoder, stroke(keys, "helo"), keys, 3).get(0));
        assertEquals("the", SyleDexWords.decode(manager.decoder, stroke(keys, "the"), keys, 3).get(0));

        // A finger swiping over the keys after a typed word: a space, then the word.
        rig.type("hi");
        GestureDecoder.GesturePath path = stroke(keys, "helo");
        swipe(view, path);
        assertEquals("hi hello", rig.field.getText().toString());

        // A stroke that runs on along space, or is lifted on delete, is still its word and deletes nothing; one
        // that reads as no word (z to q), lifted on delete, types nothing.
        KeyboardKey space = rig.key("space");
        KeyboardKey delete = rig.key("⌫");
        path = stroke(keys, "tea");
        path.addPoint(space.getCenterX(), space.getCenterY());
        path.addPoint(space.getCenterX() + 30, space.getCenterY());
        swipe(view, path);
        path = stroke(keys, "man");
        path.addPoint(delete.getCenterX(), delete.getCenterY());
        swipe(view, path);
        path = stroke(keys, "zq");
        path.addPoint(delete.getCenterX(), delete.getCenterY());
        swipe(view, path);
        assertEquals("hi hello tea man", rig.field.getText().toString());

        // Words of the whole English dictionary, beyond the few hundred commonest.
        swipe(view, stroke(keys, "milk"));
        swipe(view, stroke(keys, "rope"));
        assertEquals("hi hello tea man milk rope", rig.field.getText().toString());
    }

    /**
     * A stroke on shifted letters types its word with a capital, and the shift then ends as after a typed
     * letter; under caps lock the word is all capitals and the lock stays.
     */
    @Test
    public void strokeTakesTheShift() throws Exception {
        KeyboardRig rig = strokeReadyKeyboard();
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        rig.tap("⇧");
        swipe(view, stroke(view.getKeyboard().keys, "make"));
        rig.type("s");
        rig.tap("⇧");
        rig.tap("⇧");
        swipe(view, stroke(view.getKeyboard().keys, "keep"));
        swipe(view, stroke(view.getKeyboard().keys, "milk"));
        assertEquals("Makes KEEP MILK", rig.field.getText().toString());
    }

    /** With gesture typing off in the settings, a swipe is a tap on the key it ends on. */
    @Test
    public void swipeWithGestureTypingOffTypesItsLastKey() throws Exception {
        com.ixtebex.settings.SettingsStore.INSTANCE.prefs.edit().putBoolean("gesture_input_enabled", false).commit();
        KeyboardRig rig = strokeReadyKeyboard();
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        GestureDecoder.GesturePath path = stroke(view.getKeyboard().keys, "helo");
        swipe(view, path);
        assertEquals("o", rig.field.getText().toString());
    }

    /** A finger down on the path's first point, moving along it, up on its last. */
    private static void swipe(MainKeyboardView view, GestureDecoder.GesturePath path) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, path.xs[0], path.ys[0], 0));
        for (int i = 1; i < path.count; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, path.xs[i], path.ys[i], 0));
        }
        int last = path.count - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * path.count, MotionEvent.ACTION_UP, path.xs[last], path.ys[last], 0));
        KeyboardRig.idle();
    }
}
