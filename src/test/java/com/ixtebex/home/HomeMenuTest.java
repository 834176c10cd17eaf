/*
 * Robolectric test that walks the home toolbar's popup menu one entry at a time. For each index it
 * opens the menu and calls that item's click listener directly through the popup's shadow. It then
 * checks which activity HomeActivity started next. The expected screens are listed in menu order,
 * so item i must open screens[i].
 */
package com.ixtebex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixtebex.about.AboutUs;
import com.ixtebex.appconfig.AppConfigActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Home screen menu: the toolbar's menu button opens the menu, and each
 * entry starts its screen (About, app config, the two testing screens, premium).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void eachMenuEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?>[] screens = {AboutUs.class, AppConfigActivity.class, TilesTestingActivity.class,
                UserDictViewerActivity.class, PremiumfeaturesActivity.class};
        // The menu is reopened and the latest popup read again on each pass, so each item is tried
        // on a freshly shown menu.
        for (int i = 0; i < screens.length; i++) {
            home.binding.toolbar.binding.leftIcon.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            Menu menu = popup.getMenu();
            // Checking the size first makes an added or removed entry fail here, instead of
            // shifting the pairing of index and screen.
            assertEquals(screens.length, menu.size());
            MenuItem item = menu.getItem(i);

            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);

            // The item's title is the failure message, so a mismatch names the entry that opened
            // the wrong screen.
            assertEquals(item.getTitle().toString(), screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
