/*
 * Opens HomeActivity on its settings tab and taps each row of the settings home page to check
 * where it lands. Rows that stay inside the tab are checked against the NavController's
 * destination, the toolbar title and the back button. Rows that start another activity are checked
 * through the next started intent, and the last two rows move the view pager. tap idles the main
 * looper after each click, so navigation and fragment work finish before any check.
 */
package com.ixtebex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ixtebex.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.storage.StorageSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Keyboard settings: each row of the settings home page (the home screen's third tab)
 * opens its settings page, its screen, or the home tab it names.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHomeNavTest {

    @Test
    public void eachSettingsHomeRowLandsOnItsPage() {
        // The referring_screen extra picks the tab the activity opens on; with 2, the settings
        // home rows used below are in the view tree.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("referring_screen", 2)).setup().get();
        View root = home.getWindow().getDecorView();
        // Any view inside the settings navigation host finds its NavController; the themes row
        // serves only as that anchor.
        NavController nav = Navigation.findNavController(root.findViewById(R.id.themes_textview));
        // Each pair is a row's view id and the destination id its tap must reach.
        int[][] pages = {
                {R.id.key_sound_feedback_textview, R.id.vibrationSound},
                {R.id.auto_correction_textview, R.id.typing},
                {R.id.emojis_numbers_symbols_textview, R.id.emojisNumbersSymbols},
                {R.id.gestures_textview, R.id.gestures},
                {R.id.accessibility_textview, R.id.accessibility},
                {R.id.keyboard_height_layout_textview, R.id.keyboardHeightAndLayout}};
        for (int[] page : pages) {
            tap(root, page[0]);
            // The row's resource name is the failure message, so a wrong landing names its row.
            assertEquals(root.getResources().getResourceName(page[0]),
                    page[1], nav.getCurrentDestination().getId());
            // The toolbar names the page, and its back button goes up to the settings home.
            assertEquals(String.valueOf(nav.getCurrentDestination().getLabel()), title(home));
            assertTrue(home.binding.toolbar.binding.backButton.isShown());
            tap(root, R.id.toolbar_back_button);
            // R.id.keyboard is the settings home destination; going back there each round means
            // every row is tapped from the home page.
            assertEquals(R.id.keyboard, nav.getCurrentDestination().getId());
        }
        assertEquals("Settings", title(home));

        tap(root, R.id.storage_textview);
        // Intents are popped in start order, so each activity-starting row's intent is read right
        // after its tap.
        Intent storage = shadowOf(home).getNextStartedActivity();
        assertEquals(StorageSettingsActivity.class.getName(), storage.getComponent().getClassName());
        assertTrue(storage.getBooleanExtra("is_from_settings", false));
        tap(root, R.id.premium_textview);
        assertEquals(PremiumfeaturesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Locked, the writing assistant row takes the remove-ads route to the premium screen.
        tap(root, R.id.cylero_textview);
        assertEquals(PremiumfeaturesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Rows that start another activity leave the navigation destination on the settings home.
        assertEquals(R.id.keyboard, nav.getCurrentDestination().getId());

        tap(root, R.id.themes_textview);
        // The themes row selects pager page 1 and the language row page 0, leaving the settings
        // tab.
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        tap(root, R.id.layout_language_reorder);
        assertEquals(0, home.binding.viewPager.getCurrentItem());
    }

    private static String title(HomeActivity home) {
        return home.binding.toolbar.binding.titleText.getText().toString();
    }

    /**
     * Clicks the view by id, then drains the main looper so posted navigation work has run.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
