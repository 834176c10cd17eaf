package com.ixtebex.google_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import app.inputmode.LanguageModeController;

import dictionary.DictionaryProvider;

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
 * The web search card on the keyboard: opened, the Images chip picked, "hello" typed on the
 * keys into the card's field and the enter (search) key pressed; the card starts ChromeTabActivity
 * with the image search, and that (no Custom Tab browser here) opens the page in a browser. Closed,
 * the card hands typing back to the app's field.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSearchCardTest {
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            KeyboardRig.idle();
        }
        assertTrue(done.getAsBoolean());
    }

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
        // A word the dictionary holds, typed once its lookup is in, so enter commits it as typed.
        await(() -> DictionaryProvider.getInstance().status.ready);
        rig.type("hello");
        await(() -> rig.ime.inputLogic.suggestedWords != null && rig.ime.inputLogic.suggestedWords.typedWordInfo != null
                && "hello".equals(rig.ime.inputLogic.suggestedWords.typedWordInfo.word));
        rig.tap("enter");

        assertEquals("hello", card.getBinding().googleSearchBar.etSearch.getText().toString());
        assertEquals("", rig.field.getText().toString());
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("image_search", tab.getStringExtra("tab"));
        assertEquals("hello", tab.getStringExtra("typed_query"));

        // Closed, the card gives the keys back to the app's field.
        card.setCardState(View.GONE, true);
        rig.type("hi");
        assertEquals("hi", rig.field.getText().toString());

        ChromeTabActivity screen = Robolectric.buildActivity(ChromeTabActivity.class, tab).setup().get();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://google.com/search?tbm=isch&q=hello", browser.getDataString());
        assertTrue(screen.isFinishing());
    }
}
