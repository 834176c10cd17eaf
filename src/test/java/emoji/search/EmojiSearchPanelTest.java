package emoji.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.emoji.page.EmojiPanelTest;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emoji panel's search button opens the search bar over the keys; the keys type the
 * word into it (not into the app's field) and the matching emojis list below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSearchPanelTest {

    @Test
    public void typedWordListsEmojisAndATapSendsOne() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.EMOJI);
        KeyboardRig.idle();
        rig.root.findViewById(R.id.emoji_delete).performClick();
        KeyboardRig.idle();

        rig.type("smile");
        View search = rig.root.findViewById(R.id.keyboard_footer);
        View smile = null;
        for (int i = 0; i < 40 && smile == null; i++) {
            Thread.sleep(100);
            KeyboardRig.idle();
            search.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            search.layout(0, 0, search.getMeasuredWidth(), search.getMeasuredHeight());
            smile = EmojiPanelTest.cell(search.findViewById(R.id.media_recycler_view), "\uD83D\uDE42");
        }
        assertEquals("smile", ((TextView) search.findViewById(R.id.edit_text)).getText().toString());
        assertNotNull("no 🙂 for smile", smile);
        assertEquals("", rig.field.getText().toString());

        // A tapped result goes to the app's field; the search box keeps the word.
        smile.performClick();
        KeyboardRig.idle();
        assertEquals("\uD83D\uDE42", rig.field.getText().toString());
        assertEquals("smile", ((TextView) search.findViewById(R.id.edit_text)).getText().toString());
    }
}
