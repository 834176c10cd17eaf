/*
 * Opens the GIF page with the top bar's GIF feature button on a bound keyboard and checks the
 * media panel's views. The first test checks which lazy view is inflated and the label of the
 * first tab. The second changes the gif_categories setting after the page is shown and refreshes
 * it with an empty GIF query. It then waits for the pager's second page to take the new keyword.
 */
package com.ixtebex.gifs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import appconfig.settings.AppConfig;

import keyboard.featurebutton.FeatureButtonState;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top bar's GIF button opens the GIF page of the media panel, with its category tabs. */
@RunWith(RobolectricTestRunner.class)
public class GifsPanelTest {

    @Test
    public void gifButtonOpensTheGifPage() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Passing the GIF button to setSuggestionListener acts like tapping that button, and idle
        // lets the panel open before it is checked.
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.GIF);
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        // An exact 1080 by 900 measure and layout gives the panel and its children real sizes, as
        // on a device screen.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);

        assertEquals(View.VISIBLE, panel.getVisibility());
        // The GIF page is in the second lazy view, which must have inflated GifsScreen while the
        // first lazy view stays GONE.
        assertNotNull(((com.ixtebex.common.ui.inflate.LazyView) panel.findViewById(R.id.media_second_lazy_view)).findInflated(GifsScreen.class));
        assertEquals(View.GONE, panel.findViewById(R.id.media_first_lazy_view).getVisibility());
        // findViewById returns the first matching label in the tab bar's tree, which is the first
        // tab.
        TextView firstTab = (TextView) panel.findViewById(R.id.media_tab_bar).findViewById(R.id.label);
        assertEquals("TRENDING", firstTab.getText().toString());
    }

    @Test
    public void gifPageOpenedAgainShowsTheChangedCategories() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // Unlike the first test, the IME window is shown first, and the wait below needs at least
        // one pager page before the setting changes.
        com.ixtebex.ImeWindow.show(rig);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.GIF);
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        GifsScreen screen = ((com.ixtebex.common.ui.inflate.LazyView) panel.findViewById(R.id.media_second_lazy_view)).findInflated(GifsScreen.class);
        androidx.viewpager.widget.ViewPager pager = panel.findViewById(R.id.media_pager);
        com.ixtebex.MediaSendSetup.waitUntil(() -> pager.getChildCount() > 0);

        // The list "Trending,Love" makes Love the second category, so after the refresh the pager
        // should show it under tag 1.
        AppConfig.setValue("gif_categories", Reflection.getOrCreateKotlinClass(String.class), "Trending,Love");
        // An empty GifQuery reloads the category pages, so the pager picks up the changed setting.
        screen.showSearchResults(new app.media.page.SearchQuery.GifQuery(""));
        // Both conditions are checked in one wait, since the page under tag 1 may exist before it
        // carries the new keyword.
        com.ixtebex.MediaSendSetup.waitUntil(() -> pager.findViewWithTag(1) != null
                && "Love".equals(((gifs.GifPickerView) pager.findViewWithTag(1)).keyword));

        assertEquals("Love", ((gifs.GifPickerView) pager.findViewWithTag(1)).keyword);
    }
}
