package com.ixtebex.emoji.page;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.PopupWindow;

import app.dialog2.DialogType;
import app.dialog2.PopupDisplay;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import keyboard.featurebutton.FeatureButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The top bar's emoji button opens the emoji panel on its first page; a tapped emoji goes
 * to the field, and the panel's ABC button goes back to the keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiPanelTest {

    @Test
    public void emojiButtonOpensPanelAndTapsType() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        rig.type("hi");
        View panel = open(rig);
        // With no recents yet the panel opens on People.
        assertEquals("PEOPLE", ((TextView) panel.findViewById(R.id.emoji_category_name)).getText().toString());

        View joy = cell(panel, "\uD83D\uDE02");
        assertNotNull("no 😂 in the panel", joy);
        joy.performClick();
        com.ixtebex.ImeWindow.frames();
        assertEquals("hi\uD83D\uDE02", rig.field.getText().toString());

        panel.findViewById(R.id.emoji_back_to_keyboard).performClick();
        com.ixtebex.ImeWindow.frames();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * A long press on 👋 offers its skin tones; the picked tone goes to the field and is kept as the
     * global tone, and the panel opened again starts on Recent with the toned 👋.
     */
    @Test
    public void skinTonePickTypesToneAndShowsInRecents() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        View panel = open(rig);
        View wave = scrollTo(panel, "\uD83D\uDC4B");
        assertNotNull("no 👋 on People", wave);
        wave.performLongClick();
        com.ixtebex.ImeWindow.frames();
        PopupWindow popup = ((PopupDisplay) rig.ime.dialogManager.requests.get(DialogType.EmojiSkinToneDialog)).popupWindow;
        View medium = cell(popup.getContentView(), "\uD83D\uDC4B\uD83C\uDFFD");
        assertNotNull("no medium tone in the popup", medium);
        medium.performClick();
        com.ixtebex.ImeWindow.frames();
        assertEquals("\uD83D\uDC4B\uD83C\uDFFD", rig.field.getText().toString());
        assertEquals(3, rig.ime.getSharedPreferences("emoji_skin_tone", 0).getInt("global_skin_tone_index", -1));

        panel.findViewById(R.id.emoji_back_to_keyboard).performClick();
        com.ixtebex.ImeWindow.frames();
        panel = open(rig);
        com.ixtebex.ImeWindow.frames();
        assertEquals("RECENT", ((TextView) panel.findViewById(R.id.emoji_category_name)).getText().toString());
        // The RECENT page shows the toned 👋.
        ViewGroup grid = panel.findViewById(R.id.emoji_grid);
        assertNotNull("no toned 👋 in Recent", cell(grid, "\uD83D\uDC4B\uD83C\uDFFD"));
    }

    /** Scrolls the emoji list down until the emoji's cell shows. */
    private static View scrollTo(View panel, String emoji) {
        EmojiScreen screen = find(panel, EmojiScreen.class);
        View found = cell(panel, emoji);
        for (int i = 0; i < 30 && found == null; i++) {
            screen.rvEmojis.scrollBy(0, 400);
            com.ixtebex.ImeWindow.frames();
            found = cell(panel, emoji);
        }
        return found;
    }

    public static View open(KeyboardRig rig) {
        rig.ime.topView.setSuggestionListener(FeatureButtonState.FeatureButton.EMOJI);
        com.ixtebex.ImeWindow.frames();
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
