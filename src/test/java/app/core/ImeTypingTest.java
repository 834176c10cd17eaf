package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.KeyboardRig;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.keyboard.attrs.KeyboardKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Typing text, shift, symbols and the language key, vibration and password fields: binds the keyboard service to
 * a text field the way the system does, then taps keys of the main keyboard view by label. The
 * keys are drawn by the view itself, so a tap is a finger down and up at the centre of the key
 * that the keyboard's key model gives for the label.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeTypingTest {

    private KeyboardRig rig;
    private EditText field;
    private SoftKeyboard ime;

    private void bind(int inputType) throws Exception {
        rig = KeyboardRig.bind(inputType);
        // English typing (the language key's other state; transliteration, the default, commits native words).
        app.inputmode.LanguageModeController.setManglish(false);
        field = rig.field;
        ime = rig.ime;
    }

    private void tap(String label) {
        rig.tap(label);
    }

    private void type(String text) {
        rig.type(text);
    }

    @Test
    public void typesShiftsDeletesSymbolsAndEnter() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        type("hello world");
        assertEquals("hello world", field.getText().toString());
        // Shift gives one capital, then the letters are small again.
        tap("⇧");
        tap("A");
        tap("b");
        assertEquals("hello worldAb", field.getText().toString());
        tap("⌫");
        tap("⌫");
        tap("?123");
        tap("1");
        tap("ABC");
        tap("enter");
        assertEquals("hello world1\n", field.getText().toString());
    }

    /** A key press vibrates for the level chosen in the settings. */
    @Test
    public void keyPressVibratesAtTheChosenLevel() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT);
        com.ixtebex.settings.KeyboardSettings settings = ime.settings.keyboardSettings;
        settings.vibrateEnabled = true;
        settings.vibrateLevel = 25;
        app.feedback.KeyFeedbackPlayer.INSTANCE.settings = settings;
        tap("q");
        android.os.Vibrator vibrator = (android.os.Vibrator) ime.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        assertEquals(25L, Shadows.shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void passwordFieldKeepsNoTypedText() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        type("abc ");
        assertEquals("abc ", field.getText().toString());
        // A plain field keeps the committed text of the session; a password field keeps none.
        assertEquals("", ime.emptyText.toString());
    }

    /** A late cursor report from the field keeps the word being typed; a real move ends it. */
    @Test
    public void lateSelectionReportsKeepTheWordAndARealMoveEndsIt() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT);
        type("hel");
        ime.onUpdateSelection(0, 0, 1, 1, 0, 1);
        type("lo");
        assertEquals("hello", field.getText().toString());
        field.setSelection(0);
        ime.onUpdateSelection(5, 5, 0, 0, -1, -1);
        type("x");
        assertEquals("xhello", field.getText().toString());
    }

    /** The language key switches between English and transliteration (Latin keys, native text). */
    @Test
    public void languageKeyTogglesTransliteration() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT);
        app.inputmode.LanguageModeController.setMode(app.inputmode.KeyboardLayout.LATIN);
        app.inputmode.LanguageModeController.setManglish(false);
        tap("lang");
        assertEquals(true, app.inputmode.LanguageModeController.isManglishActive());
        assertEquals(app.obdelia.InputMode.TRANSLITERATION.ordinal(), ImeService.mode);
        tap("lang");
        assertEquals(false, app.inputmode.LanguageModeController.isManglishActive());
    }

    /** A sentence field starts with a capital, and so it does again after the language key. */
    @Test
    public void aSentenceFieldStartsWithACapital() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);
        type("H");
        tap("⌫");
        tap("lang");
        type("Hi");
        assertEquals("Hi", field.getText().toString());
    }

    /** The screen going off finishes the word being typed and clears the session's text. */
    @Test
    public void screenOffFinishesTheWordAndClearsTheSession() throws Exception {
        bind(EditorInfo.TYPE_CLASS_TEXT);
        type("hi yo");
        assertEquals("hi ", ime.emptyText.toString());
        ime.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        KeyboardRig.idle();
        assertEquals("hi yo", field.getText().toString());
        assertEquals(-1, android.view.inputmethod.BaseInputConnection.getComposingSpanStart(field.getText()));
        assertEquals("", ime.emptyText.toString());
    }

    /** With touch exploration on, a finger lifted off a key types that key. */
    @Test
    public void touchExplorationTypesTheKeyUnderTheLiftedFinger() throws Exception {
        MainKeyboardView view = bindWithTouchExploration();
        KeyboardKey key = null;
        for (KeyboardKey k : view.getKeyboard().keys) {
            if ("k".equals(k.label)) {
                key = k;
            }
        }
        assertNotNull(key);
        long now = SystemClock.uptimeMillis();
        MotionEvent enter = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER, key.getCenterX(), key.getCenterY(), 0);
        MotionEvent exit = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_HOVER_EXIT, key.getCenterX(), key.getCenterY(), 0);
        view.onHoverEvent(enter);
        assertEquals("", field.getText().toString());
        view.onHoverEvent(exit);
        KeyboardRig.idle();
        assertEquals("k", field.getText().toString());
    }

    /** With touch exploration on, the keys read out are those of the keyboard switched to. */
    @Test
    public void touchExplorationReadsTheKeyboardSwitchedTo() throws Exception {
        MainKeyboardView view = bindWithTouchExploration();
        // The system asks for the key nodes on the letters, then the symbols show.
        view.getAccessibilityNodeProvider().createAccessibilityNodeInfo(-1);
        tap("?123");
        int index = view.getKeyboard().keys.indexOf(rig.key("1"));
        assertEquals("1", view.getAccessibilityNodeProvider().createAccessibilityNodeInfo(index).getContentDescription().toString());
    }

    /** Turns touch exploration on, then binds a text field; returns the keyboard view. */
    private MainKeyboardView bindWithTouchExploration() throws Exception {
        android.view.accessibility.AccessibilityManager accessibility =
                (android.view.accessibility.AccessibilityManager) org.robolectric.RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        Shadows.shadowOf(accessibility).setEnabled(true);
        Shadows.shadowOf(accessibility).setTouchExplorationEnabled(true);
        bind(EditorInfo.TYPE_CLASS_TEXT);
        MainKeyboardView view = ime.mKeyboardSwitcher.getMainKeyboardView();
        return view;
    }
}
