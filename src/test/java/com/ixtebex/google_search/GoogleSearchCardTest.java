package com.ixtebex.google_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import app.inputmode.LanguageModeController;

import com.ixtebex.KeyboardRig;
import com.ixtebex.google_search.views.ChromeTabActivity;
import com.ixtebex.google_search.views.GoogleSearchCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.SearchViewModel;

/**
 * The web search card (job 33) on the keyboard: opened, the Images chip picked, "cat" typed on the
 * keys into the card's field and the enter (search) key pressed; the card starts ChromeTabActivity
 * with the image search, and that (no Custom Tab browser here) opens the page in a browser.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSearchCardTest {
    @Test
    public void typedImageSearchOpensTheTab() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // English typing (transliteration is the default).
        LanguageModeController.setManglish(false);
        GoogleSearchCard card = new GoogleSearchCard(rig.ime, Robolectric.buildAttributeSet().build());
        card.attach(rig.ime, new SearchViewModel());
        card.setCardState(View.VISIBLE, true);
        KeyboardRig.idle();

        card.getBinding().chipList.imagesChip.performClick();
        rig.type("cat");
        rig.tap("enter");

        assertEquals("cat", card.getBinding().googleSearchBar.etSearch.getText().toString());
        assertEquals("", rig.field.getText().toString());
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("image_search", tab.getStringExtra("tab"));
        assertEquals("cat", tab.getStringExtra("typed_query"));

        ChromeTabActivity screen = Robolectric.buildActivity(ChromeTabActivity.class, tab).setup().get();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://google.com/search?tbm=isch&q=cat", browser.getDataString());
        assertTrue(screen.isFinishing());
    }
}
