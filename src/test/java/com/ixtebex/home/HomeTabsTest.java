package com.ixtebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import app.feedback.KeyFeedbackPlayer;

import com.ixtebex.KeyboardRig;
import com.ixtebex.ScreenTaps;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home screen with its Layouts, Themes and Settings pages; from the Settings page
 * "Sound and vibration" opens its page, a tap on "Sound on keypress" turns key sound on,
 * and the keyboard started next plays key sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void settingsPageTurnsKeySoundOnForTheKeyboard() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        assertEquals("Layouts", ((TextView) root.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        assertNotNull(ScreenTaps.find(root, "Quick themes"));
        boolean before = SettingsStore.INSTANCE.keyboardSettings.soundEnabled;

        ScreenTaps.tap(root, "Sound and vibration");
        ScreenTaps.tap(root, "Sound on keypress");

        assertEquals(!before, SettingsStore.INSTANCE.keyboardSettings.soundEnabled);
        KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        assertEquals(!before, KeyFeedbackPlayer.INSTANCE.soundEnabled);
        assertTrue(ScreenTaps.find(root, "Vibrate on keypress") != null);
    }
}
