/*
 * Drives a vibration switch row the way a user would and checks the new value reaches every place
 * it is read from: the shared preferences, the keyboard settings object, the view model's getter
 * and its live data. SettingsStore is a singleton, so setUp points it at test-only preference
 * files and initializes it before each test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.commit.SettingCommitListener;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Keyboard settings: a settings row changes a setting through the settings view model; the
 * value lands in the preferences and in the keyboard's settings, which the keyboard draws from.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChangeTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SettingsStore store = SettingsStore.INSTANCE;
        store.prefs = app.getSharedPreferences("settings_test", 0);
        store.localPrefs = app.getSharedPreferences("settings_test_local", 0);
        store.resources = app.getResources();
        // init comes last, after the preference and resource fields it may read are assigned.
        store.init(app, null);
    }

    @Test
    public void tappingTheVibrationRowTurnsVibrationOffForTheKeyboard() {
        SettingsStore store = SettingsStore.INSTANCE;
        // commit writes synchronously; init then runs again so keyboardSettings picks up the
        // stored true, which the next assertion confirms.
        store.prefs.edit().putBoolean("vibrate", true).commit();
        store.init(app, null);
        assertTrue(store.keyboardSettings.vibrateEnabled);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsViewModel viewModel = new SettingsViewModel(app);
        // The row as a settings layout declares it: its setting name and type come from XML.
        SettingsSwitchItemView row = new SettingsSwitchItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.ixtebex.R.attr.switchTitle, "Vibrate on keypress")
                .addAttribute(com.ixtebex.R.attr.switchSettingsName, "vibrate")
                .addAttribute(com.ixtebex.R.attr.switchSettingType, "0")
                .build());
        activity.setContentView(row);
        // An anonymous subclass gives a concrete fragment instance to hand to the commit listener.
        HighlightFragment screen = new HighlightFragment(0) { };

        // attach must report true before the click means anything; the click goes to the switch's
        // parent view rather than the switch, flipping the starting true to false.
        assertTrue(row.attach(activity, viewModel, activity, new SettingCommitListener(screen, 1, row)));
        ((View) row.findViewById(com.ixtebex.R.id.switch_button).getParent()).performClick();

        // The default true makes this check fail if the key were missing instead of stored as
        // false.
        assertFalse(store.prefs.getBoolean("vibrate", true));
        assertFalse(store.keyboardSettings.vibrateEnabled);
        assertFalse(viewModel.getBooleanSetting("vibrate"));
        // The live data carries the last change as a setting name paired with its new value.
        assertEquals("vibrate", viewModel.settingsLiveData.getValue().settingName);
        assertEquals(Boolean.FALSE, viewModel.settingsLiveData.getValue().newValue);
    }
}
