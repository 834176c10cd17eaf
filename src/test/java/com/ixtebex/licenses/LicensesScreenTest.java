/*
 * Robolectric test of the licences flow across three activities. The first item of AboutUs's
 * toolbar popup, clicked through its shadow listener, must start LicensesActivity. That activity
 * is built from the captured intent and polled until its list shows Moshi. The list must also show
 * Gson and the Apache License 2.0 name. A tap on Moshi must start LicensesDetailActivity, whose
 * text view is checked for the Apache licence URL and its notice line.
 */
package com.ixtebex.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.ixtebex.ScreenTaps;
import com.ixtebex.about.AboutUs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Licences: the About toolbar menu opens the list of the libraries in the app's
 * aboutlibraries data, and a tapped library shows its licence text.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensesScreenTest {

    @Test
    public void aboutMenuListsLibrariesAndATapShowsTheLicence() throws InterruptedException {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        about.binding.toolbar.binding.leftIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Checking the title first ties index 0 to the licences entry, so a reordered menu fails
        // with a clear message.
        assertEquals("Open source licences", popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        Intent open = shadowOf(about).getNextStartedActivity();
        assertEquals(LicensesActivity.class.getName(), open.getComponent().getClassName());

        // Building from the started intent passes along whatever extras AboutUs set, as a real
        // launch would.
        LicensesActivity licenses = Robolectric.buildActivity(LicensesActivity.class, open).setup().get();
        View root = licenses.getWindow().getDecorView();
        // The list loads on a background dispatcher and is posted to the main thread.
        for (int i = 0; i < 100 && ScreenTaps.find(root, "Moshi") == null; i++) {
            // Sleeping lets the background work run on its own thread, while idleFor advances the
            // main looper and runs what was posted. After 100 rounds, about five seconds, the loop
            // stops and the assert below fails.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(ScreenTaps.find(root, "Moshi"));
        assertNotNull(ScreenTaps.find(root, "Gson"));
        assertNotNull(ScreenTaps.find(root, "Apache License 2.0"));

        ScreenTaps.tap(root, "Moshi");

        Intent detail = shadowOf(licenses).getNextStartedActivity();
        assertEquals(LicensesDetailActivity.class.getName(), detail.getComponent().getClassName());
        LicensesDetailActivity page = Robolectric.buildActivity(LicensesDetailActivity.class, detail).setup().get();
        String text = page.binding.textView.getText().toString();
        // The whole text is the failure message, so a wrong licence shows up in the report.
        assertTrue(text, text.startsWith("https://www.apache.org/licenses/LICENSE-2.0"));
        assertTrue(text, text.contains("Licensed under the Apache License, Version 2.0"));
    }
}
