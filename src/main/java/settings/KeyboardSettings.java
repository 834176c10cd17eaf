package settings;

import app.appcontext.AppContextHolder;
import app.keyboard.core.DeviceUtils;

/**
 * The keyboard's setup state as the typing explainer reads it.
 */
public final class KeyboardSettings {
    private static final KeyboardSettings INSTANCE = new KeyboardSettings();

    public static KeyboardSettings getInstance() {
        return INSTANCE;
    }

    /** The third step (switch to this keyboard) is shown until it is the default input method. */
    public boolean isThirdStepRequired() {
        return !DeviceUtils.isOwnInputMethodDefault(AppContextHolder.appContext);
    }
}
