/*
 * Robolectric check of the About screen. It builds the activity, finds the version label in its
 * decor view, taps the privacy-policy label through ScreenTaps, and reads the intent that the tap
 * started.
 */
package com.ixtebex.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.common.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About: the screen shows the app's version, and "Privacy policy" opens the policy page in
 * the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Test
    public void privacyPolicyOpensInTheWebView() {
        // setup drives the activity to resumed and visible. ScreenTaps.find skips any view that is
        // not VISIBLE, so the labels have to be laid out first.
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        View root = about.getWindow().getDecorView();
        assertNotNull(ScreenTaps.find(root, "Version 17.6.3"));

        ScreenTaps.tap(root, "Privacy policy");

        // getNextStartedActivity returns the tap's intent without launching it. If the tap started
        // nothing it is null, and the next line throws.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(about.getString(R.string.privacy_policy), page.getStringExtra("title_text"));
        assertTrue(page.getStringExtra("url").startsWith("http"));
    }
}
