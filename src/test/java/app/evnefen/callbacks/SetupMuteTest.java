/*
 * Builds the setup activity, finds the mute button in its window's views, and taps it twice. The
 * main looper is idled after each tap so the click's work has finished. After each tap, the muted
 * setting in SettingsStore and the button's selected state must change together.
 */
package app.evnefen.callbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.ScreenTaps;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Setup wizard: the mute button beside a step turns its spoken instructions off, and a
 * second tap turns them on again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupMuteTest {

    @Test
    public void muteButtonTurnsTheSpokenStepsOffAndOn() {
        EvneFen wizard = Robolectric.buildActivity(EvneFen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = wizard.getWindow().getDecorView();
        EvneFenAudioMuteButton mute = ScreenTaps.find(root, EvneFenAudioMuteButton.class);
        // The first tap is expected to mute, so the stored setting must start unmuted.
        assertFalse(SettingsStore.INSTANCE.isEvneFenAudioMuted());

        ScreenTaps.clickable(mute).performClick();
        // Idling lets any work posted by the click finish before the setting and the button state
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SettingsStore.INSTANCE.isEvneFenAudioMuted());
        assertTrue(mute.isSelected());

        // A second tap on the same button has to undo both the stored setting and the selected
        // look.
        ScreenTaps.clickable(mute).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SettingsStore.INSTANCE.isEvneFenAudioMuted());
        assertFalse(mute.isSelected());
    }
}
