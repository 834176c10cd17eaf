package com.ixtebex.emoji.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 11: the top bar's emoji button opens the emoji panel on its first page; a tapped emoji goes
 * to the field, and the panel's ABC button goes back to the keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiPanelTest {

    @Test
    public void emojiButtonOpensPanelAndTapsType() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        View panel = open(rig);
        // With no recents yet the panel opens on People.
        assertEquals("PEOPLE", ((TextView) panel.findViewById(R.id.emoji_category_name)).getText().toString());

        View joy = cell(panel, "\uD83D\uDE02");
        assertNotNull("no 😂 in the panel", joy);
        joy.performClick();
        KeyboardRig.idle();
        assertEquals("\uD83D\uDE02", rig.field.getText().toString());

        panel.findViewById(R.id.emoji_back_to_keyboard).performClick();
        KeyboardRig.idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    public static View open(KeyboardRig rig) {
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.EMOJI);
        KeyboardRig.idle();
        View panel = rig.root.findViewById(R.id.media_panel);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);
        return panel;
    }

    /** The clickable cell that shows the emoji, or null. */
    public static View cell(View v, String emoji) {
        if (v instanceof TextView && emoji.contentEquals(((TextView) v).getText()) && v.getWidth() > 0) {
            View c = v;
            while (c != null && !c.isClickable() && !c.isLongClickable()) {
                c = (View) c.getParent();
            }
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = cell(((ViewGroup) v).getChildAt(i), emoji);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
