/*
 * Builds one ConcatAdapter that holds, for each given category, a header adapter followed by an
 * emoji adapter, and limits each emoji list to glyphs the device can draw. refreshAll is the entry
 * point. It reloads every emoji adapter through filterGroupEmojis, which stores the kept items and
 * the index of the first dropped emoji on that adapter. Only then does it call
 * getFirstUnavailablePosition, which reads those indexes across all adapters to decide whether the
 * screen pads for the font download view. The constructor runs refreshAll once, so the adapter is
 * filled before the manager is returned.
 */
package com.ixtebex.emoji.page;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.settings.AppConfig;


import emoji2.EmojiCategory;
import app.emoji.EmojiFontDownload;
import emoji.EmojiAdapter;
import emoji.EmojiUsageRecorder;
import emoji.picker.EmojiCategoryAdapter;
import app.emoji2.ActivityEmojis;
import app.emoji2.FlagEmojis;
import app.emoji2.FoodEmojis;
import app.emoji2.NatureEmojis;
import app.emoji2.ObjectEmojis;
import app.emoji2.PeopleEmojis;
import app.emoji2.SymbolEmojis;
import app.emoji2.TravelEmojis;
import app.renvivo.EmojiData;
import emoji3.EmojiCodec;
import emoji3.EmojiGlyphCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import emoji.data.RecentEmojiList;

import emoji.skintone.SkinTonePopup;

/**
 * Manages an adapter of Categories, and their contents.
 */
public final class EmojiPageManager {

    public final Context context;
    public final EmojiScreen emojiScreen;
    public final SkinTonePopup skinTonePopup;
    public final ConcatAdapter adapter;
    public EmojiCategory currentGroup;

    public EmojiPageManager(
            Context context,
            List<EmojiCategory> categoryGroups,
            EmojiScreen emojiScreen,
            SkinTonePopup skinTonePopup) {
        this.context = context;
        this.emojiScreen = emojiScreen;
        this.skinTonePopup = skinTonePopup;
        // With view types not isolated, the child adapters share one view type space, so the
        // header and emoji adapters of every category reuse the same view types.
        this.adapter =
                new ConcatAdapter(
                        new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build());

        // Each category adds its header adapter immediately followed by its emoji adapter;
        // getFirstUnavailablePosition relies on this layout when it adds up positions.
        for (EmojiCategory category : categoryGroups) {
            adapter.addAdapter(new EmojiCategoryAdapter(category));
            adapter.addAdapter(
                    new EmojiAdapter(category, this.emojiScreen.getEmojiListener(), this.skinTonePopup));
        }
        refreshAll();
    }

    /**
     * Returns the flat position in the combined adapter where the first dropped emoji would sit,
     * or -1 when no category dropped any. Header adapters add their item count, emoji adapters add
     * their filtered size, and the first adapter with a recorded index ends the walk. Everything
     * before that index was kept, so the unfiltered index equals the number of kept items before
     * it. With a 1-item header, 10 kept emojis, another 1-item header and an index of 3, the
     * result is 1 + 10 + 1 + 3 = 15.
     */
    public final int getFirstUnavailablePosition() {
        int position = 0;
        for (RecyclerView.Adapter subAdapter : adapter.getAdapters()) {
            if (!(subAdapter instanceof EmojiAdapter)) {
                position += subAdapter.getItemCount();
            } else {
                EmojiAdapter emojiAdapter = (EmojiAdapter) subAdapter;
                if (emojiAdapter.firstUnsupportedIndex != -1) {
                    return position + emojiAdapter.firstUnsupportedIndex;
                } else {
                    position += emojiAdapter.items.size();
                }
            }
        }
        return -1;
    }

    /**
     * Loads the emojis of the adapter's category and keeps those the device can display. Unless
     * the emoji font is verified, each emoji is checked against the glyph cache; the index of the
     * first unsupported one is stored on the adapter.
     *
     * @param emojiAdapter The adapter of the category.
     */
    public final void filterGroupEmojis(EmojiAdapter emojiAdapter) {
        ArrayList<EmojiData> filteredEmojis = new ArrayList<>();
        List<EmojiData> emojiList;
        // The category selects the source list; any category not listed here throws
        // IllegalStateException.
        switch (emojiAdapter.category.category) {
            case RECENT:
                emojiList = RecentEmojiList.recentEmojis(context, true);
                break;
            case PEOPLE:
                emojiList = PeopleEmojis.people;
                break;
            case NATURE:
                emojiList = NatureEmojis.emojis;
                break;
            case FOOD:
                emojiList = FoodEmojis.emojis;
                break;
            case ACTIVITY:
                emojiList = ActivityEmojis.emojis;
                break;
            case TRAVEL:
                emojiList = TravelEmojis.travel;
                break;
            case OBJECTS:
                emojiList = ObjectEmojis.objectEmojis;
                break;
            case SYMBOLS:
                emojiList = SymbolEmojis.symbols;
                break;
            case FLAGS:
                // The preference is lower-cased with a fixed locale and compared to each flag's
                // head; an empty preference, or one that matches no flag, leaves the order
                // unchanged.
                String countryPreference =
                        AppConfig.getString("flag_emoji_to_show_first")
                                .toLowerCase(Locale.ENGLISH);
                emojiList = FlagEmojis.flags;
                // Moves the configured flag to the front of the list.
                if (!countryPreference.isEmpty()) {
                    int index = -1;
                    int i = 0;
                    for (EmojiData emoji : emojiList) {
                        if (emoji.head.equals(countryPreference)) {
                            index = i;
                            break;
                        }
                        i++;
                    }

                    if (index != -1) {
                        // The move works on a copy, so the shared FlagEmojis.flags list keeps its
                        // order. A match at index 5, for example, becomes the first item, and
                        // items 0 to 4 shift to 1 to 5.
                        ArrayList<EmojiData> reorderedFlags = new ArrayList<>(emojiList);
                        if (index < 0 || index >= reorderedFlags.size()) {
                            throw new IndexOutOfBoundsException("from index out of bounds");
                        }
                        if (reorderedFlags.size() > 0) {
                            if (index != 0) {
                                reorderedFlags.add(0, reorderedFlags.remove(index));
                            }
                            emojiList = reorderedFlags;
                        } else {
                            throw new IndexOutOfBoundsException("to index out of bounds");
                        }
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown category: " + emojiAdapter.category.category);
        }

        int firstUnsupportedIndex = -1;

        // Each emoji's variant is refreshed before its head is read and decoded. When the emoji
        // font is verified, every emoji counts as supported and the index stays -1. Otherwise
        // unsupported emojis are left out of the items, and only the first one's index is kept.
        for (int i = 0, len = emojiList.size(); i < len; i++) {
            EmojiData emojiData = emojiList.get(i);
            emojiData.refreshVariant(true);
            String value = emojiData.head;
            EmojiGlyphCache emojiGlyphCache = EmojiGlyphCache.getInstance();
            String emojiString = EmojiCodec.decode(value);
            boolean supported;
            if (EmojiFontDownload.isEmojiFontVerified()) {
                supported = true;
            } else {
                supported = emojiGlyphCache.checkEmojiSupport(emojiString);
            }

            if (!supported) {
                if (firstUnsupportedIndex == -1) {
                    firstUnsupportedIndex = i;
                }
            } else {
                filteredEmojis.add(emojiData);
            }
        }

        // Items and index are replaced together before notifying, so the view and
        // getFirstUnavailablePosition see the same filtering.
        emojiAdapter.items = filteredEmojis;
        emojiAdapter.firstUnsupportedIndex = firstUnsupportedIndex;
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Emoji adapters are refiltered, and refiltering also notifies them; every other child adapter
     * is only notified.
     */
    public final void refreshAll() {
        for (RecyclerView.Adapter adapter : adapter.getAdapters()) {
            if (adapter instanceof EmojiAdapter) {
                filterGroupEmojis((EmojiAdapter) adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // Must run after every adapter is filtered, because it reads the firstUnsupportedIndex
        // values set there.
        boolean useDownloadEmojiFontUI = getFirstUnavailablePosition() != -1;
        emojiScreen.setEmojiFontDownloadViewPadding(useDownloadEmojiFontUI);
    }

    public interface EmojiPageHost {
        void setEmojiFontDownloadViewPadding(boolean p);
    }
}
