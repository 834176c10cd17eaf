/*
 * Builds a StickerSuggestionsView by hand, wires a fresh adapter and grid layout into its item
 * list, and feeds it a text-sticker model. It then checks the adapter's cell count and type, the
 * grid's span, the footer and the header text.
 */
package com.ixtebex.stickers.suggestions;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.stickers.suggestions.StickerSuggestionsAdapter;
import app.stickers.suggestions.TextStickerSuggestionsModel;
import app.textsticker.ThemePresets;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import text.fit.TextStickerCacheHolder;

/** A text-sticker group typed into the field fills the suggestions tray. */
@RunWith(RobolectricTestRunner.class)
public class StickerSuggestionsViewTest {

    @Test
    public void textGroupShowsOneCellPerThemeAndNoFooter() {
        Context context = RuntimeEnvironment.getApplication();
        StickerSuggestionsView view = new StickerSuggestionsView(context, Robolectric.buildAttributeSet().build());
        StickerSuggestionsAdapter adapter = new StickerSuggestionsAdapter();
        view.adapter = adapter;
        RecyclerView list = view.binding.bottomPanel.itemList;
        list.setAdapter(adapter);
        // The grid starts at the view's own span count, so the assertion below shows whether the
        // model changed it.
        list.setLayoutManager(new GridLayoutManager(context, view.gridSpanCount));

        // The cache holder gets a 10-entry LruCache and an empty map. "Hello" is the text the
        // header must show.
        view.setStickerSuggestions(new TextStickerSuggestionsModel("Hello", Boolean.FALSE, "hello",
                new TextStickerCacheHolder(new LruCache<>(10), new LinkedHashMap<>()), 0));

        // One cell per preset theme, and the first is of view type 0.
        assertEquals(ThemePresets.themes.size(), adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        // Text groups use one column fewer than the view's span count, but never fewer than 3: a
        // span of 5 gives 4, a span of 3 stays 3.
        assertEquals(Math.max(3, view.gridSpanCount - 1), ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, view.binding.bottomPanel.footerLayout.getVisibility());
        assertEquals("Hello", view.binding.bottomPanel.emojiText.getText().toString());
    }
}
