/*
 * Checks how EvneFen routes notification extras. launch builds the activity with one string extra,
 * runs only onCreate, asserts it is already finishing, and returns the intent it started. The test
 * covers activity=theme, activity=about, an unrecognised activity value, and url_browser.
 */
package com.example.android.softkeyboard.evnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtebex.about.AboutUs;
import com.ixtebex.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Setup wizard, started from a notification: its extras route straight to the screen they
 * name ("activity" = theme / about, "url_browser" = a link) and the wizard closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EvneFenTest {

    private static Intent launch(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvneFen.class);
        intent.putExtra(key, value);
        // Only create() runs, so routing and finishing must both happen in onCreate for the
        // assertion to pass.
        EvneFen activity = Robolectric.buildActivity(EvneFen.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void notificationExtrasRouteToTheirScreens() {
        Intent theme = launch("activity", "theme");
        assertEquals(HomeActivity.class.getName(), theme.getComponent().getClassName());
        // The -1 default separates a missing extra from the expected value 1.
        assertEquals(1, theme.getIntExtra("referring_screen", -1));

        Intent about = launch("activity", "about");
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());

        // An unrecognised activity value is expected to fall back to HomeActivity.
        Intent unknown = launch("activity", "nothing-like-this");
        assertEquals(HomeActivity.class.getName(), unknown.getComponent().getClassName());

        Intent browser = launch("url_browser", "https://links.example/news");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://links.example/news", browser.getDataString());
    }
}
