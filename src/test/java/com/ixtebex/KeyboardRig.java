package com.ixtebex;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.keyboard.attrs.KeyboardKey;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The keyboard as the system joins it, for the tests: a text field in an activity, the manifest's
 * input method service started on it (input first, then the input view, as the system orders it),
 * laid out on a phone-sized screen; keys are tapped as a finger would, at the key's centre.
 */
public final class KeyboardRig {

    public final Activity host;
    public final EditText field;
    public final SoftKeyboard ime;
    public final View root;
    /** The keyboard bound last, whose lookups idle() waits for. */
    private static SoftKeyboard current;

    private KeyboardRig(int inputType) throws Exception {
        this(null, null, inputType);
    }

    /** On a field of a screen that shows (host and field given), or on a new field of the input type. */
    private KeyboardRig(Activity shown, EditText shownField, int inputType) throws Exception {
        // Each test is a new keyboard process: drop what an earlier test's keyboard left in statics.
        app.fonts2.FontStore.fontsLoaded = false;
        app.clipboard.ClipboardRepository.instance = null;
        app.voice2.VoiceTypingController.listening = false;
        com.ixtebex.translation.TranslationDialog.isActive = false;
        com.ixtebex.media.recents.RecentManager.emojiInstance = null;
        emoji.skintone.SkinTonePrefs.mSharedPrefs = null;
        if (shown != null) {
            host = shown;
            field = shownField;
        } else {
            host = Robolectric.buildActivity(Activity.class).setup().get();
            field = new EditText(host);
            field.setInputType(inputType);
            LinearLayout layout = new LinearLayout(host);
            layout.addView(field);
            host.setContentView(layout);
        }
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        info.packageName = host.getPackageName();
        InputConnection ic = field.onCreateInputConnection(info);
        ime = Robolectric.buildService(SoftKeyboard.class).create().get();
        current = ime;
        startInput(ic, info, false);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        idle();
        root = input.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The system starts the input on a connection, as for the app that info names. */
    public void startInput(InputConnection ic, EditorInfo info, boolean restarting) throws Exception {
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, ic, info, restarting);
    }

    /** Binds the keyboard to a new field of the given input type. */
    public static KeyboardRig bind(int inputType) throws Exception {
        return new KeyboardRig(inputType);
    }

    /** Binds the keyboard to a field of a screen that shows, as the system does when the field asks for it. */
    public static KeyboardRig bind(Activity host, EditText field) throws Exception {
        return new KeyboardRig(host, field, 0);
    }

    /** The key with the label on the main keyboard view shown now. */
    public KeyboardKey key(String label) {
        KeyboardKey key = null;
        for (KeyboardKey k : ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys) {
            if (label.equals(k.label)) {
                key = k;
            }
        }
        assertNotNull("no key " + label, key);
        return key;
    }

    /** Finger down and up on the key with the label, on the main keyboard view shown now. */
    public void tap(String label) {
        MainKeyboardView view = ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey key = key(label);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.getCenterX(), key.getCenterY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, key.getCenterX(), key.getCenterY(), 0));
        idle();
    }

    /** Finger down on the key with the label, held past the long-press time (1 s), then up. */
    public void longPress(String label) {
        MainKeyboardView view = ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey key = key(label);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.getCenterX(), key.getCenterY(), 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, key.getCenterX(), key.getCenterY(), 0));
        idle();
    }

    /** Taps each character's key; a space is the "space" key. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            tap(c == ' ' ? "space" : String.valueOf(c));
        }
    }

    /** Lookups run on the suggestions thread and publish on the main thread: the queued ones end first. */
    public static void idle() {
        Looper lookups = current == null ? null : current.inputLogic.suggestionController.handler.getLooper();
        if (lookups != null && lookups.getThread().isAlive()) {
            Shadows.shadowOf(lookups).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lookups run on the suggestions thread and publish on the main thread: waits up to 10 s for done. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Waits for the lookup of the whole typed word, with its autocorrection; frames pass meanwhile, as on a shown window. */
    public void awaitCorrectionOf(String typed) throws InterruptedException {
        await(() -> {
            ImeWindow.frames();
            return ime.inputLogic.suggestedWords != null && ime.inputLogic.suggestedWords.willAutoCorrect
                    && typed.equals(ime.inputLogic.suggestedWords.typedWordInfo.word);
        });
    }

    /** The words the top bar's suggestion strip holds. */
    public java.util.List<String> strip() {
        java.util.List<String> words = new java.util.ArrayList<>();
        for (prediction.SuggestedWords.SuggestedWordInfo info : ime.topView.getState().suggestionState.getSuggestionsList()) {
            words.add(info.word);
        }
        return words;
    }
}
