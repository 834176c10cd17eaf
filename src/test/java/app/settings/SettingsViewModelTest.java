/*
 * Checks how SettingsViewModel writes into the shared SettingsStore: a seek-bar step is turned
 * into its stored float and read back as the same step, and an unknown key changes nothing. setUp
 * gives the store fresh test preferences and an analytics holder before each view model is built.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.analytics2.AnalyticsHolder;
import app.appcontext.AppContextHolder;

import com.ixtebex.settings.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keyboard settings: the settings screens write through SettingsViewModel; a change lands
 * in the preferences and in the keyboard's settings, and observers hear of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {

    private Application app;
    private SettingsViewModel viewModel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before the store and view model are created, so anything they run that reads
        // AppContextHolder.analytics finds a holder.
        AppContextHolder.analytics = new AnalyticsHolder(app);
        SettingsStore store = SettingsStore.INSTANCE;
        store.prefs = app.getSharedPreferences("settings_vm_test", 0);
        store.localPrefs = app.getSharedPreferences("settings_vm_test_local", 0);
        store.resources = app.getResources();
        store.init(app, null);
        viewModel = new SettingsViewModel(app);
    }

    @Test
    public void seekBarValuesGoThroughTheSeekBarSettingsBothWays() {
        // The value passed is a step index into the font size steps, not the multiplier itself.
        viewModel.setSetting("key_font_size_multiplier", 4);
        // Step 4 of the font size steps {0.8, 0.9, 1.0, 1.1, 1.2, 1.3, 1.35} is 1.2.
        assertEquals(1.2f, SettingsStore.INSTANCE.prefs.getFloat("key_font_size_multiplier", 0f), 0.0001f);
        assertEquals(1.2f, SettingsStore.INSTANCE.keyboardSettings.keyFontSizeMultiplier, 0.0001f);
        // Reading back maps the stored 1.2 to step 4 again, proving the mapping runs in both
        // directions.
        assertEquals(4, viewModel.getSeekBarValue("key_font_size_multiplier"));
    }

    @Test
    public void anUnknownKeyWritesNothingAndTellsNoObserver() {
        viewModel.setSetting("no_such_setting", true);
        // A null value means no observer was notified at all, not even with a rejection.
        assertNull(viewModel.settingsLiveData.getValue());
        assertFalse(SettingsStore.INSTANCE.prefs.contains("no_such_setting"));
    }
}
