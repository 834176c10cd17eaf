package app.suggestions2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import app.inputmode.LanguageModeController;
import app.keyboard.attrs.KeyboardKey;
import app.pager.MediaPager;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import dictionary.DictionaryProvider;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Typing follows the autocorrect setting and the field's own wish for no suggestions (passwords); the
 * keys follow the slides on space and delete of the gestures page, and a held delete goes on repeating.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingSettingsTest {

    private KeyboardRig rig;

    /** With autocorrect off in the settings a separator keeps the typed word; transliteration still commits. */
    @Test
    public void autocorrectOffKeepsTheTypedWord() throws Exception {
        SettingsStore.INSTANCE.prefs.edit().putBoolean("auto_replace", false).commit();
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("teh");
        KeyboardRig.await(() -> rig.ime.inputLogic.suggestedWords != null && rig.ime.inputLogic.suggestedWords.willAutoCorrect);
        rig.type(" ");
        assertEquals("teh ", rig.field.getText().toString());

        rig.tap("lang");
        rig.type("kavita");
        KeyboardRig.await(() -> rig.strip().contains("कविता"));
        rig.type(" ");
        assertEquals("teh कविता ", rig.field.getText().toString());
    }

    /** A password field shows none of its text in the strip, and nothing in it is corrected. */
    @Test
    public void passwordFieldGetsNoSuggestionsOrCorrection() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("teh");
        // Any lookup posted for the word has run and published.
        Shadows.shadowOf(rig.ime.inputLogic.suggestionController.handler.getLooper()).idle();
        KeyboardRig.idle();
        assertEquals(new ArrayList<String>(), rig.strip());
        rig.type(" ");
        assertEquals("teh ", rig.field.getText().toString());
    }

    /**
     * On by default: a slide along space moves the cursor a character a step and types no space, and
     * held past the bar's end keeps moving it; a slide left off delete deletes the characters it passed.
     */
    @Test
    public void slidesOnSpaceMoveTheCursorAndOnDeleteDelete() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        rig.type("hello world ");
        KeyboardKey delete = rig.key("⌫");
        slide("⌫", 0, delete.x + 1, delete.x + 1 - 7 * MediaPager.STEP_PX);
        assertEquals("hello", rig.field.getText().toString());

        // The cursor's steps are arrow keys, which reach the field while its window has the focus, as on a phone.
        rig.field.getViewRootImpl().windowFocusChanged(true);
        int[] lefts = new int[1];
        rig.field.setOnKeyListener((v, code, event) -> {
            lefts[0] += code == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN ? 1 : 0;
            return false;
        });
        KeyboardKey space = rig.key("space");
        slide("space", 0, space.getCenterX() - 2 * MediaPager.STEP_PX);
        assertEquals(2, lefts[0]);
        slide("space", 200, space.getCenterX() - MediaPager.STEP_PX, space.x - 1);
        ImeWindow.frames();
        // A step along the bar, then one each 10 ms while held past its end (200 ms), and none after the lift.
        assertEquals(3 + 20, lefts[0]);
        assertEquals("hello", rig.field.getText().toString());
    }

    /** A held delete goes on over sentence starts, where the auto-capital changes the keyboard under it. */
    @Test
    public void heldDeleteGoesOnOverSentenceStarts() throws Exception {
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);
        LanguageModeController.setManglish(false);
        ImeWindow.show(rig);
        rig.type("Ok. Hi. Yes");
        slide("⌫", 1500);
        assertEquals("", rig.field.getText().toString());
    }

    /** Down on the key, held for the ms, along to each x, then up. */
    private void slide(String label, int ms, float... xs) {
        KeyboardKey key = rig.key(label);
        float x = key.getCenterX();
        long now = SystemClock.uptimeMillis();
        rig.ime.mKeyboardSwitcher.getMainKeyboardView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, key.getCenterY(), 0));
        for (float to : xs) {
            x = to;
            rig.ime.mKeyboardSwitcher.getMainKeyboardView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, key.getCenterY(), 0));
        }
        // The clock moves 10 ms at a time, so that what repeats while the finger holds runs as it would.
        for (int held = 0; held < ms; held += 10) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        rig.ime.mKeyboardSwitcher.getMainKeyboardView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, key.getCenterY(), 0));
        KeyboardRig.idle();
    }
}
