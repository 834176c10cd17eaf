package emoji.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.emoji.page.EmojiPanelTest;
import com.ixtebex.settings.SettingsStore;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emoji panel's search button opens the search bar over the keys, which show in place
 * of the panel; the keys type each word into it as plain Latin letters (not transliterated, not
 * into the app's field), enter keeps it a search, and a tapped result goes to the app's field.
 * Closing the search gives typing back to the app's field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSearchPanelTest {

    @Test
    public void typedWordListsEmojisAndATapSendsOne() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.EMOJI);
        KeyboardRig.idle();
        View button = rig.root.findViewById(R.id.emoji_delete);
        assertEquals("Search emoji", button.getContentDescription());
        button.performClick();
        KeyboardRig.idle();
        assertEquals(View.GONE, rig.root.findViewById(R.id.media_panel).getVisibility());
        assertEquals(View.VISIBLE, rig.ime.mKeyboardSwitcher.keyboardViews.sectionView.root.getVisibility());
        // The keys follow the box's options: plain Latin letters.
        assertTrue(SettingsStore.INSTANCE.keyboardSettings.inputState.strictLatin);

        View search = rig.root.findViewById(R.id.keyboard_footer);
        pick(rig, search, "love", "\u2764\uFE0F");
        rig.root.findViewById(R.id.img_erase).performClick();
        KeyboardRig.idle();
        pick(rig, search, "happy", "\uD83D\uDE00");
        // The four matches for "happy" lie side by side in one row: the last beside the first.
        View results = search.findViewById(R.id.media_recycler_view);
        assertEquals(EmojiPanelTest.cell(results, "\uD83D\uDE00").getTop(), EmojiPanelTest.cell(results, "\uD83D\uDE0A").getTop());
        assertEquals("\u2764\uFE0F\uD83D\uDE00", rig.field.getText().toString());

        // Closed, the search gives the keys back to the app's field.
        rig.ime.bannerPopup.binding.imageView.performClick();
        KeyboardRig.idle();
        rig.root.findViewById(R.id.emoji_back_to_keyboard).performClick();
        KeyboardRig.idle();
        rig.type("ok");
        assertEquals("\u2764\uFE0F\uD83D\uDE00ok", rig.field.getText().toString());
        assertEquals("happy", ((TextView) search.findViewById(R.id.edit_text)).getText().toString());
    }

    /** Types the word and enter into the search box, then taps the emoji among the results. */
    private static void pick(KeyboardRig rig, View search, String word, String emoji) throws Exception {
        String before = rig.field.getText().toString();
        rig.type(word);
        rig.tap("enter");
        View found = null;
        for (int i = 0; i < 40 && found == null; i++) {
            Thread.sleep(100);
            KeyboardRig.idle();
            search.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            search.layout(0, 0, search.getMeasuredWidth(), search.getMeasuredHeight());
            found = EmojiPanelTest.cell(search.findViewById(R.id.media_recycler_view), emoji);
        }
        assertEquals(word, ((TextView) search.findViewById(R.id.edit_text)).getText().toString());
        assertNotNull("no " + emoji + " for " + word, found);
        assertEquals(before, rig.field.getText().toString());
        found.performClick();
        KeyboardRig.idle();
        assertEquals(before + emoji, rig.field.getText().toString());
    }
}
