package com.ixtebex.shortcuts.cleardata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Clear data: before the user data is cleared, each stored preference is saved as a
 * {key, value, type} entry; ints count as Long, floats as Double, and a string set is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearDataActivityTest {

    @Test
    public void preferencesBecomeTypedConfigEntries() {
        Map entry = ClearDataActivity.toConfigEntry("key_sound_level", 7);
        assertEquals("key_sound_level", entry.get("key"));
        assertEquals(7, entry.get("value"));
        assertEquals("Long", entry.get("type"));

        assertEquals("Double", ClearDataActivity.toConfigEntry("volume", 0.5f).get("type"));
        assertEquals("Boolean", ClearDataActivity.toConfigEntry("vibrate", true).get("type"));
        assertEquals("String", ClearDataActivity.toConfigEntry("theme", "dark").get("type"));
        assertNull(ClearDataActivity.toConfigEntry("recent", Collections.singleton("a")));
    }

    @Test
    public void openingTheShortcutHandsTheConfigToTheSaver() {
        ClearDataActivity activity = Robolectric.buildActivity(ClearDataActivity.class).create().get();
        Intent saver = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.clusterdev.appconfigsaver", saver.getComponent().getPackageName());
        assertEquals("[]", saver.getStringExtra("app_config_json"));
    }
}
