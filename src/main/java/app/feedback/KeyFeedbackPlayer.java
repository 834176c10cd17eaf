/*
 * Process-wide singleton that holds the vibrator, audio manager and keyboard settings used for
 * key-press feedback. playKeySound picks a sound effect from the key code and scales the volume.
 * performKeyHaptic chooses between a timed vibration and the view's built-in haptic feedback.
 * vibrate wraps the raw vibrator call so that failures are logged, not thrown. The fields are set
 * from outside; playKeySound and vibrate return quietly while their dependency is null.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;

import app.appcontext.AppContextHolder;

import com.ixtebex.settings.KeyboardSettings;

@SuppressLint("StaticFieldLeak")
public final class KeyFeedbackPlayer {
    public Vibrator vibrator;
    public AudioManager audioManager;
    public KeyboardSettings settings;
    public boolean soundEnabled;
    public static final KeyFeedbackPlayer INSTANCE = new KeyFeedbackPlayer();

    public static KeyboardSettings getSettings() {
        return INSTANCE.settings;
    }

    public static AudioManager getAudioManager() {
        return INSTANCE.audioManager;
    }

    public static void setSoundEnabled(boolean enabled) {
        INSTANCE.soundEnabled = enabled;
    }

    public final void playKeySound(int i, float f) {
        AudioManager audioManager2 = audioManager;
        // No sound plays while the audio manager is unset or sound is turned off.
        if (audioManager2 == null || !soundEnabled) {
            return;
        }
        int effectType;
        // Key code 32 selects effect 6, -5 selects 7, 10 selects 8, and every other code falls
        // back to 5.
        if (i == 32) {
            effectType = 6;
        } else if (i == -5) {
            effectType = 7;
        } else if (i != 10) {
            effectType = 5;
        } else {
            effectType = 8;
        }
        // The volume argument is a percentage: an f of 50 becomes 0.5.
        audioManager2.playSoundEffect(effectType, f / 100.0f);
    }

    public final void performKeyHaptic(View view) {
        if (settings.vibrateEnabled) {
            int i = settings.vibrateLevel;
            // A level of 0 or more is used as the vibration length in milliseconds. A negative
            // level uses the view's own haptic feedback instead, and nothing happens when there is
            // no view.
            if (i >= 0) {
                vibrate(i);
            } else if (view != null) {
                view.performHapticFeedback(3, 1);
            }
        }
    }

    public final void vibrate(long j) {
        Vibrator vibrator2 = vibrator;
        if (vibrator2 == null) {
            return;
        }
        try {
            vibrator2.vibrate(j);
        } catch (Exception e) {
            // A failing vibrator call is reported as a nonfatal crash and swallowed, so a key
            // press never fails because of it.
            AppContextHolder.crashLogger.logNonfatal(e);
        }
    }
}
