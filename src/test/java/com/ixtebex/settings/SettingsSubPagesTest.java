package com.ixtebex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.inputmode.LanguageModeController;
import app.inputview.ThemeManager;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.mode.LanguageSwitch;
import app.obdelia.InputMode;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import dictionary.DictionaryProvider;
import prediction.SuggestedWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Keyboard settings, the sub-pages of the settings tab: each opens in the home screen's
 * settings navigation host, a tapped row changes the setting the keyboard reads (key borders, typing
 * in English letters), and the rows that
 * open a dialog (long-press duration on the typing page, handwriting speed on the gestures page)
 * store the value picked there; the typing page's add-word row opens the word entry page, and the
 * key font size moves in the font size steps. The typing page's space rows and long press duration, and the
 * handwriting speed, change what the keyboard types and when a stroke is read.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubPagesTest {

    private HomeActivity home;
    private NavHostFragment host;

    /** The home screen with its settings tab's navigation host moved to the page. */
    private View open(int page) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mainNav = FragmentManager.findFragment(home.findViewById(R.id.settings_nav_host));
        host = (NavHostFragment) mainNav.getChildFragmentManager().findFragmentById(R.id.settings_nav_host);
        host.getNavController().navigate(page);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getWindow().getDecorView();
    }

    private View dialog() {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no dialog open");
    }

    private void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyBordersRowTurnsBordersOnForTheKeyboard() throws Exception {
        View root = open(R.id.accessibility);
        boolean before = SettingsStore.INSTANCE.keyboardSettings.keyBorders;

        ScreenTaps.tap(root, "Key borders");

        assertEquals(!before, SettingsStore.INSTANCE.prefs.getBoolean("key_border", before));
        assertEquals(!before, SettingsStore.INSTANCE.keyboardSettings.keyBorders);
        // Borders off (on by default): the keyboard draws its keys flat, in its background colour.
        MainKeyboardView keys = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT).ime.mKeyboardSwitcher.getMainKeyboardView();
        assertEquals(ThemeManager.themeColor(keys.getContext(), R.attr.keyboardBackgroundColor, 0), keys.keyColor);
    }

    @Test
    public void typeInEnglishLettersRowShowsAndSetsTheKeyboardsMode() throws Exception {
        View root = open(R.id.typing);
        CompoundButton shown = ScreenTaps.find(root.findViewById(R.id.settings_manglish_mode_switch), CompoundButton.class);
        assertTrue(shown.isChecked());

        ScreenTaps.tap(root, "Type in English letters");

        assertFalse(shown.isChecked());
        KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        assertFalse(LanguageModeController.isManglishActive());
    }

    @Test
    public void longPressDurationPickedInItsDialogReachesTheKeyboardAndTheRow() {
        View root = open(R.id.typing);

        ScreenTaps.tap(root, "Clipboard history");
        // Step 8 above the 100 ms minimum, in 50 ms steps.
        ((SeekBar) dialog().findViewById(R.id.seekBarDuration)).setProgress(8);
        tap(dialog().findViewById(R.id.right));

        assertEquals(500, SettingsStore.INSTANCE.prefs.getInt("longpress_timeout", 0));
        assertEquals(500, SettingsStore.INSTANCE.keyboardSettings.longPressTimeout);
        assertNotNull(ScreenTaps.find(root, "500 ms"));
    }

    /**
     * Double-space full stop on, Space after a suggestion off and the longest long press duration, on the typing
     * page, as the keyboard types.
     */
    @Test
    public void typingPageRowsShapeWhatTheKeyboardTypes() throws Exception {
        View root = open(R.id.typing);

        ScreenTaps.tap(root, "Double-space full stop");
        ScreenTaps.tap(root, "Space after a suggestion");
        SettingsStore.INSTANCE.prefs.edit().putInt("longpress_timeout", 700).commit();

        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setManglish(false);
        KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("hi  ");
        assertEquals("hi. ", rig.field.getText().toString());
        rig.type("hel");
        KeyboardRig.await(() -> rig.strip().contains("hello"));
        rig.ime.topView.onSuggestionPicked(rig.ime.topView.getState().suggestionState.getSuggestionsList().stream()
                .filter(info -> info.word.equals("hello")).findFirst().get(), 0);
        KeyboardRig.idle();
        assertEquals("hi. hello", rig.field.getText().toString());
        // In transliteration too, after a word that ends in a vowel sign.
        rig.type(" ");
        rig.tap("lang");
        rig.type("aahe");
        KeyboardRig.await(() -> rig.strip().contains("आहे"));
        rig.type("  ");
        assertEquals("hi. hello आहे. ", rig.field.getText().toString());

        // Long press duration 700 ms: a 500 ms hold types e, an 800 ms one its first more key.
        LanguageModeController.switchLanguage(InputMode.ENGLISH, rig.ime, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG);
        ImeWindow.show(rig);
        MainKeyboardView keys = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardKey e = rig.key("e");
        for (int ms : new int[] {500, 800}) {
            long now = SystemClock.uptimeMillis();
            keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, e.getCenterX(), e.getCenterY(), 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
            keys.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, e.getCenterX(), e.getCenterY(), 0));
        }
        KeyboardRig.idle();
        assertEquals("hi. hello आहे. eé", rig.field.getText().toString());
    }

    @Test
    public void addWordRowOpensTheWordEntryPage() {
        View root = open(R.id.typing);

        ScreenTaps.tap(root, "Add a word");

        assertEquals(UserNativeWordEntryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyFontSizeSteppedBarSetsTheKeyboardsFontSize() {
        View root = open(R.id.keyboardHeightAndLayout);
        SeekBar bar = ScreenTaps.find(root, SettingsItemSteppedSeekBarView.class).getSeekBar();
        assertEquals(6, bar.getMax());

        bar.setProgress(6);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        assertEquals(1.35f, SettingsStore.INSTANCE.prefs.getFloat("key_font_size_multiplier", 0f), 0.0001f);
        assertEquals(1.35f, SettingsStore.INSTANCE.keyboardSettings.keyFontSizeMultiplier, 0.0001f);
    }

    @Test
    public void numberRowNativeNumbersAndLongPressForSymbolsChangeTheKeys() throws Exception {
        View root = open(R.id.emojisNumbersSymbols);
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        // Off (the defaults): the letters start the keys and q holds nothing.
        assertEquals("q", rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys.get(0).label);
        assertEquals(null, rig.key("q").itemGroups);

        ScreenTaps.tap(root, "Number row");
        ScreenTaps.tap(root, "Native numbers first");
        ScreenTaps.tap(root, "Long press for symbols");
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);

        // Transliteration (the first mode): Devanagari digits above q, the Latin digit on their long press; each
        // letter shows the symbol in its place on the symbols layout, and its long press types it.
        KeyboardKey first = rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys.get(0);
        assertEquals("१", first.label);
        rig.tap("०");
        rig.tap("२");
        rig.longPress("१");
        rig.longPress("q");
        rig.longPress("o");
        rig.longPress("m");
        // The symbols layout's digits too; in English they stay Latin.
        rig.tap("?123");
        rig.tap("५");
        assertEquals("०२119?५", rig.field.getText().toString().replace(" ", ""));
        LanguageModeController.switchLanguage(InputMode.ENGLISH, rig.ime, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG);
        assertEquals("1", rig.ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys.get(0).label);
    }

    @Test
    public void handwritingSpeedPickedInItsDialogIsStoredAndShownAndPacesTheStrokes() throws Exception {
        View root = open(R.id.gestures);

        ScreenTaps.tap(root, "Handwriting speed");
        ((SeekBar) dialog().findViewById(R.id.seekBar)).setProgress(2);
        tap(dialog().findViewById(R.id.left));

        assertEquals(2, SettingsStore.INSTANCE.prefs.getInt("handwriting_speed", -1));
        assertNotNull(ScreenTaps.find(root, "Fast"));

        // Fast: a stroke (a line down, "l") is read 350 ms after it ends, not at once.
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        rig.ime.topView.onLanguageSelected(InputMode.HANDWRITING);
        KeyboardRig.idle();
        HandwritingCanvas canvas = ScreenTaps.find(rig.root, HandwritingCanvas.class);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The recognizer's thread has real time to answer, were the stroke handed to it already.
        Thread.sleep(300);
        KeyboardRig.idle();
        SuggestedWords none = rig.ime.inputLogic.suggestedWords;
        assertTrue(none == null || none.words.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        KeyboardRig.await(() -> rig.ime.inputLogic.suggestedWords != null && !rig.ime.inputLogic.suggestedWords.words.isEmpty());
        assertEquals("l", rig.ime.inputLogic.suggestedWords.words.get(0).word);
    }
}
