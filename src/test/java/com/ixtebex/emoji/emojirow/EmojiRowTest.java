package com.ixtebex.emoji.emojirow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;

import java.util.Collections;
import java.util.List;

import appconfig.settings.AppConfig;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.emoji.page.EmojiPanelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * With the remote flag on and no recents, the emoji row over the keys is filled with the
 * top emojis, and a tap on one types it into the field (after a word being typed, whose
 * suggestions then leave the strip).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiRowTest {

    @Test
    public void topEmojisFillTheRowAndATapTypesOne() throws Exception {
        AppConfig.mSharedPrefs.edit().putBoolean("add_top_emojis_in_emoji_row_by_default", true).commit();
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        View row = rig.root.findViewById(R.id.emoji_row);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 120);

        View joy = EmojiPanelTest.cell(row, "\uD83D\uDE02");
        assertNotNull("no 😂 in the row", joy);
        joy.performClick();
        KeyboardRig.idle();
        assertEquals("\uD83D\uDE02", rig.field.getText().toString());

        // A used emoji leads the row when the row is shown again (the input starts anew).
        View heart = EmojiPanelTest.cell(row, "\u2764\uFE0F");
        assertNotNull("no ❤️ in the row", heart);
        rig.type("tab");
        List<String> typed = rig.strip();
        assertFalse(typed.isEmpty());
        heart.performClick();
        KeyboardRig.idle();
        assertEquals("\uD83D\uDE02tab\u2764\uFE0F", rig.field.getText().toString());
        assertTrue(typed + " still in " + rig.strip(), Collections.disjoint(typed, rig.strip()));
        rig.ime.onFinishInputView(true);
        rig.ime.onStartInputView(new android.view.inputmethod.EditorInfo(), false);
        KeyboardRig.idle();
        EmojiRowAdapter.EmojiItem first = (EmojiRowAdapter.EmojiItem) ((EmojiRow) row).rowAdapter.items.get(0);
        assertEquals("\u2764\uFE0F", emoji3.EmojiCodec.decode(first.emoji.head));
    }

    /** The row's icon turns the emoji row back on (it ran the sticker sheet's close before). */
    @Test
    public void iconTapTurnsTheRowOn() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        com.ixtebex.settings.SettingsStore.INSTANCE.prefs.edit().putBoolean("emoji_row", false).commit();
        rig.root.findViewById(R.id.emoji_row_icon).performClick();
        KeyboardRig.idle();
        assertEquals(true, com.ixtebex.settings.SettingsStore.INSTANCE.prefs.getBoolean("emoji_row", false));
        assertEquals(View.VISIBLE, rig.root.findViewById(R.id.emoji_row).getVisibility());
    }
}
