/*
 * Opens the vibration level dialog in a test activity, moves its seek bar as a user would and
 * presses save, then checks what the SettingsStore singleton holds. setUp stores vibration as on
 * and initializes the store, so the zero-level test can see it switched off. open and drag hold
 * the shared steps: showing the dialog and draining the main looper so its view exists, and moving
 * the bar while firing its listener with fromUser true.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.AnalyticsHolder;
import app.appcontext.AppContextHolder;
import app.haptics.HapticFeedbackHelper;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.ui.VibrationLevelDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keyboard settings, vibration strength dialog: the level picked on the seek bar is stored
 * for the keyboard when confirmed; level 0 turns key vibration off instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VibrationLevelDialogTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.analytics = new AnalyticsHolder(app);
        SettingsStore store = SettingsStore.INSTANCE;
        store.prefs = app.getSharedPreferences("vibration_test", 0);
        store.localPrefs = app.getSharedPreferences("vibration_test_local", 0);
        store.resources = app.getResources();
        // Vibration starts on, committed synchronously before init so the keyboard settings read
        // it.
        store.prefs.edit().putBoolean("vibrate", true).commit();
        store.init(app, null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** As a user's drag does: the seek bar moves and tells its listener it came from the user. */
    private static void drag(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        // setProgress reports the change as not from the user, so the listener is called by hand
        // with fromUser true; a listener that ignores programmatic changes would otherwise never
        // see the value.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
    }

    private VibrationLevelDialog open() {
        VibrationLevelDialog dialog = new VibrationLevelDialog();
        // show commits the fragment transaction asynchronously; idling the main looper runs it, so
        // requireView works once open returns.
        dialog.show(activity.getSupportFragmentManager(), "vibrate_level");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theConfirmedLevelIsStoredForTheKeyboard() {
        VibrationLevelDialog dialog = open();
        SeekBar seekBar = dialog.requireView().findViewById(R.id.haptic_seek_bar);
        drag(seekBar, 40);
        dialog.requireView().findViewById(R.id.media_save_button).performClick();
        // Idling after the save click lets queued work such as the dismissal finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A default of -1 makes a missing key fail rather than match.
        assertEquals(40, SettingsStore.INSTANCE.prefs.getInt("vibrate_level", -1));
        assertEquals(40, SettingsStore.INSTANCE.keyboardSettings.vibrateLevel);
        // The dialog removes itself after saving, so nothing is left under its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("vibrate_level"));
    }

    @Test
    public void levelZeroTurnsKeyVibrationOff() {
        VibrationLevelDialog dialog = open();
        SeekBar seekBar = dialog.requireView().findViewById(R.id.haptic_seek_bar);
        drag(seekBar, 0);
        dialog.requireView().findViewById(R.id.media_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SettingsStore.INSTANCE.prefs.getBoolean("vibrate", true));
        // At level 0 the stored level is HapticFeedbackHelper.hapticMode rather than 0; the
        // default 99 keeps a missing key from matching.
        assertEquals(HapticFeedbackHelper.hapticMode, SettingsStore.INSTANCE.prefs.getInt("vibrate_level", 99));
    }
}
