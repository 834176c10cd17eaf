/*
 * Tests EmojiRowAdapter on its own, without the keyboard. It builds the adapter over two emojis
 * looked up by head in PeopleEmojis, then checks the item count and view types. It then creates
 * and binds one holder and clicks it. The anonymous listener records each onEmojiSelected call as
 * position, emoji head and action key, so the final list shows exactly what one tap reports.
 */
package com.ixtebex.emoji.emojirow;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.emoji2.PeopleEmojis;
import app.renvivo.EmojiData;
import emoji.skintone.SkinTonePrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The emoji row above the keys lists emojis, ends with the clear item, and a tap reports the emoji. */
@RunWith(RobolectricTestRunner.class)
public class EmojiRowAdapterTest {

    @Test
    public void tapReportsTheEmojiTextAndClearComesLast() {
        Context context = RuntimeEnvironment.getApplication();
        // Points the static SkinTonePrefs.mSharedPrefs at a prefs file of the test application
        // before the adapter is built or bound.
        SkinTonePrefs.mSharedPrefs = context.getSharedPreferences("skin_tones", 0);
        ArrayList<EmojiData> emojis = new ArrayList<>();
        emojis.add(PeopleEmojis.emojisByHead.get("1f44d"));
        emojis.add(PeopleEmojis.emojisByHead.get("1f44f"));
        List<String> taps = new ArrayList<>();
        EmojiRowAdapter adapter = new EmojiRowAdapter(emojis, new EmojiRowAdapter.EmojiRowListener() {
            @Override
            public void onEmojiSelected(int position, String emoji, String actionkey, String skinTone, String emojiCategory) {
                taps.add(position + " " + emoji + " " + actionkey);
            }

            @Override
            public void onClearRequested() {}
        }, null, true);

        // Compact rows add one trailing clear item (view type 1) after the emojis.
        assertEquals(3, adapter.getItemCount());
        // Two emojis take positions 0 and 1 with view type 0, and the clear item takes position 2
        // with type 1, which gives the count of 3.
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(1));

        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // View type 0 asks for an emoji holder. Binding it at position 1 attaches the second
        // emoji, so the click should report position 1 and head 1f44f.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        // The recorded string is the position, the head and the action key joined by spaces. The
        // action key is the emoji's text written as UTF-16 surrogates.
        assertEquals(List.of("1 1f44f \uD83D\uDC4F"), taps);
    }
}
