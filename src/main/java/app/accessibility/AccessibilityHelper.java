/*
 * Keeps one process-wide holder of the application context and the accessibility and audio system
 * services. initialize fills it once, and the keyboard's hover and node-provider code then reads
 * it. Until initialize runs, every service field is null, so isTouchExplorationOn and
 * shouldShowSuggestions must not be called before it.
 */
package app.accessibility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import app.keyboard.compat.SecureSettingsCompat;

import app.guide.InputTypes;

/** Holds the system services used by the keyboard's accessibility support. */
@SuppressLint("StaticFieldLeak")
public final class AccessibilityHelper {

    /**
     * Single shared instance whose fields stay null until initialize runs.
     */
    public static final AccessibilityHelper instance = new AccessibilityHelper();
    public AccessibilityManager accessibilityManager;
    public Context context;
    public AudioManager audioManager;

    /**
     * Key names read by KeyHoverHelper.buildContentDescription for separator hints; no hint is
     * added while touchExplorationKey is empty or equals suggestionsKey.
     */
    public String touchExplorationKey;
    public String suggestionsKey;

    public static void initialize(ContextWrapper contextWrapper) {
        // A non-null context marks the holder as set up, so later calls keep the first application
        // context and services.
        if (instance.context != null) {
            // It's already initialized;
            return;
        }
        // Storing the application context means the static holder does not reference the passed
        // wrapper itself.
        instance.context = contextWrapper.getApplicationContext();
        instance.accessibilityManager =
                (AccessibilityManager) instance.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        instance.audioManager =
                (AudioManager) instance.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isTouchExplorationOn() {
        return accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Returns true only when editorInfo is non-null, the speak-password secure setting is absent
     * or 0, no wired headset or Bluetooth A2DP output is on, and the input type allows
     * suggestions.
     */
    public boolean shouldShowSuggestions(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return false;
        } else if (SecureSettingsCompat.accessibilitySpeakPassword != null) {
            // Defaults to 0 when the setting is missing, which counts as passwords not being read
            // aloud.
            int mode = 0;
            mode =
                    Settings.Secure.getInt(
                            context.getContentResolver(),
                            SecureSettingsCompat.accessibilitySpeakPassword,
                            mode);
            if (mode != 0) {
                // Accessibility service reads passwords aloud.
                return false;
            }
        }

        if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
            return false;
        }

        return InputTypes.allowsSuggestions(editorInfo.inputType);
    }
}
