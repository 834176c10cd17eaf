package syledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import app.keyboard.attrs.KeyboardKey;
import com.ixtebex.KeyboardRig;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 (gesture typing), its decoder: a finger path over the keyboard's h, e, l and o keys, with
 * the shipped word list, reads as "hello", and one over t, h, e as "the"; a finished swipe types
 * its word. (The keyboard view's touch side does not hand strokes over yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class SyleDexWordsTest {

    private static GestureDecoder.GesturePath stroke(List<KeyboardKey> keys, String letters) {
        GestureDecoder.GesturePath path = new GestureDecoder.GesturePath();
        KeyboardKey previous = null;
        for (char c : letters.toCharArray()) {
            for (KeyboardKey key : keys) {
                if (key.code == c) {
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

    @Test
    public void pathsOverKeysReadAsWords() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        SyleDexManager manager = SyleDexManager.getInstance();
        // The word list loads in the background from the input's start.
        for (int i = 0; i < 100 && !manager.ready; i++) {
            Thread.sleep(50);
        }
        MainKeyboardView view = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        List<KeyboardKey> keys = view.getKeyboard().keys;
        assertEquals("hello", SyleDexWords.decode(manager.decoder, stroke(keys, "helo"), keys, 3).get(0));
        assertEquals("the", SyleDexWords.decode(manager.decoder, stroke(keys, "the"), keys, 3).get(0));

        // A finished swipe after a typed word: a space, then the best word.
        app.inputmode.LanguageModeController.setManglish(false);
        rig.type("hi");
        assertTrue(SyleDexWords.typeStroke(rig.ime, stroke(keys, "helo")));
        KeyboardRig.idle();
        assertEquals("hi hello", rig.field.getText().toString());
    }
}
