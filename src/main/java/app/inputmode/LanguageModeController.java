package app.inputmode;

import app.core.ImeService;
import app.keyboard.hints.HintRegistry;
import app.keyboard.mode.LanguageSwitch;
import app.obdelia.InputMode;

/**
 * Holds the input layout in use (Latin, handwriting or the native layout) and whether Latin
 * typing is transliterated into the native script (Manglish), and switches between them.
 */
public final class LanguageModeController {

    public static final Companion Companion = new Companion();

    /** The single instance, for the instance checks. */
    public static final LanguageModeController instance = new LanguageModeController();

    /** The layout in use. The callers name it currentMode, currentLayout and current. */
    public static KeyboardLayout currentMode = KeyboardLayout.LATIN;
    public static KeyboardLayout currentLayout = KeyboardLayout.LATIN;
    public static KeyboardLayout current = KeyboardLayout.LATIN;

    /** True while Latin typing is transliterated. */
    public static boolean manglish;

    public static final class Companion {
        private Companion() {
        }
    }

    public static void setMode(KeyboardLayout layout) {
        currentMode = layout;
        currentLayout = layout;
        current = layout;
    }

    public static void setManglish(boolean enabled) {
        manglish = enabled;
    }

    /** Transliteration: Latin keys with Manglish on. */
    public static boolean isManglishActive() {
        return currentMode == KeyboardLayout.LATIN && manglish;
    }

    /** Latin keys typing into native script, i.e. transliteration. */
    public static boolean isLatinTypingActive() {
        return isManglishActive();
    }

    /** Plain English typing on the Latin keys. */
    public static boolean isTransliterationDisabled() {
        return currentMode == KeyboardLayout.LATIN && !manglish;
    }

    /** Switches to the input mode picked by the user and reloads the keyboard of the service. */
    public static void switchLanguage(InputMode mode, ImeService ime, LanguageSwitch.Source source) {
        switch (mode) {
            case ENGLISH:
                setMode(KeyboardLayout.LATIN);
                setManglish(false);
                break;
            case TRANSLITERATION:
                setMode(KeyboardLayout.LATIN);
                setManglish(true);
                break;
            case HANDWRITING:
                setMode(KeyboardLayout.HANDWRITING);
                break;
            default:
                setMode(KeyboardLayout.NATIVE_LAYOUT);
                break;
        }
        ImeService.mode = mode.ordinal();
        // Kept for the next input: each input start sets the stored layout and Manglish flag again
        // (KeyboardSettings), and the home page switches with no keyboard at hand.
        com.ixtebex.settings.SettingsStore.INSTANCE.prefs.edit()
                .putInt("default_input_layout", currentMode.getValue())
                .putBoolean("manglish_mode", manglish)
                .apply();
        if (ime != null) {
            ime.applyDefaultLayout();
            // The new mode's letters are shifted where the field asks for capitals (the start of a
            // sentence).
            ime.mKeyboardSwitcher.requestUpdatingShiftState(
                    ime.inputLogic.computeCapsMode(ime.settings.keyboardSettings),
                    ime.inputLogic.getRecapitalizeMode());
            for (HintRegistry.HintHandler hint : ime.actionHandlers.handlers.values()) hint.onModeChanged();
        }
    }

    /** True when the language key opens the input-mode menu instead of toggling two modes. */
    public boolean isChooserMenuVariant() {
        return feature.FeatureFlags.isEnabled();
    }
}
