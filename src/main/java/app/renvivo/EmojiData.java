/*
 * Models one emoji entry: its base head string, the category it is shown under, optional skin-tone
 * and other variants, and the variant currently chosen for display. Factory methods build entries
 * with empty variant collections, or, through createResolved, reuse the variant data registered
 * for a head in PeopleEmojis.emojisByHead and then call refreshVariant. refreshVariant asks
 * SkinTonePrefs for the skin-tone choice and, when asked to check support, can fall back to head.
 * Equality and hashing cover head, category and both variant collections but not selectedVariant,
 * so two entries that differ only in their chosen variant are equal.
 */
package app.renvivo;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.emoji.EmojiFontDownload;

import app.emoji2.PeopleEmojis;

import kotlin.jvm.internal.Intrinsics;

import emoji.skintone.SkinTonePrefs;

import emoji3.EmojiCodec;
import emoji3.EmojiGlyphCache;

public final class EmojiData {
    /**
     * Base form of the emoji; it is also the starting value and the fallback value of
     * selectedVariant.
     */
    public final String head;
    public final EmojiCategory category;
    public final List<String> otherVariants;
    /**
     * Mutable: it starts as head and is changed only by refreshVariant.
     */
    public String selectedVariant;
    public final Map<SkinTonePrefs.SkinTone, String> skinToneVariants;

    public EmojiData(String head, EmojiCategory category, Map<SkinTonePrefs.SkinTone, String> skinToneVariants, List<String> otherVariants) {
        // A null category throws NullPointerException at once; head and the variant collections
        // are stored without checks.
        category.getClass();
        this.head = head;
        this.category = category;
        this.skinToneVariants = skinToneVariants;
        this.otherVariants = otherVariants;
        this.selectedVariant = head;
    }

    public final boolean isTopOrRecent() {
        return this.category == EmojiCategory.TOP || this.category == EmojiCategory.RECENT;
    }

    public final String getHead() {
        return this.head;
    }

    /**
     * Returns true only when selectedVariant ends up different from its value before the call,
     * compared with Intrinsics.areEqual so nulls compare safely; a fallback that lands back on the
     * old value returns false.
     */
    public final boolean refreshVariant(boolean checkSupport) {
        String str = this.selectedVariant;
        this.selectedVariant = SkinTonePrefs.getEmojiWithSelectedSkinTone(this);
        if (checkSupport) {
            // When the emoji font is verified the glyph check is skipped and the preference result
            // stands; otherwise the decoded form of the variant must pass checkEmojiSupport.
            EmojiGlyphCache emojiGlyphCache = EmojiGlyphCache.getInstance();
            String decode = EmojiCodec.decode(this.selectedVariant);
            emojiGlyphCache.getClass();
            // Fall back to the plain head when the chosen variant is not supported
            if (EmojiFontDownload.isEmojiFontVerified() ? false : !emojiGlyphCache.checkEmojiSupport(decode)) {
                this.selectedVariant = this.head;
            }
        }
        return !Intrinsics.areEqual(str, this.selectedVariant);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmojiData) {
                EmojiData emojiData = (EmojiData) obj;
                // selectedVariant is left out here and in hashCode, so the two stay consistent.
                if (this.head.equals(emojiData.head) && this.category == emojiData.category && this.skinToneVariants.equals(emojiData.skinToneVariants) && this.otherVariants.equals(emojiData.otherVariants)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.head.hashCode() * 31) + this.category.hashCode()) * 31) + this.skinToneVariants.hashCode()) * 31) + this.otherVariants.hashCode();
    }

    @Override
    public String toString() {
        String str = this.head;
        EmojiCategory emojiCategory = this.category;
        Map map = this.skinToneVariants;
        List list = this.otherVariants;
        return "EmojiData(head=" + str + ", category=" + emojiCategory + ", skinToneVariants=" + map + ", otherVariants=" + list + ")";
    }

    /**
     * Each constant carries a lowercase id string; ENTRIES lists the constants in declaration
     * order, from SEARCH to FLAGS.
     */
    public enum EmojiCategory {
        SEARCH("search"),
        TOP("top"),
        RECENT("recent"),
        PEOPLE("people"),
        NATURE("nature"),
        FOOD("food"),
        ACTIVITY("activity"),
        TRAVEL("travel"),
        OBJECTS("objects"),
        SYMBOLS("symbols"),
        FLAGS("flags");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String id;

        EmojiCategory(String str) {
            this.id = str;
        }

        public static EnumEntries<EmojiCategory> getEntries() {
            return ENTRIES;
        }

        public final String getId() {
            return this.id;
        }
    }

    public static final class Factory {
        public static EmojiData createEmoji(String str, EmojiCategory emojiCategory) {
            emojiCategory.getClass();
            // Both variant collections get the fixed defaults MapsKt.emptyMap() and CollectionsKt.emptyList().
            return new EmojiData(str, emojiCategory, MapsKt.emptyMap(), CollectionsKt.emptyList());
        }

        public static EmojiData createWithOtherVariants(String str, EmojiCategory emojiCategory, List list) {
            emojiCategory.getClass();
            return new EmojiData(str, emojiCategory, MapsKt.emptyMap(), list);
        }

        public static EmojiData createWithSkinTones(String str, EmojiCategory emojiCategory, HashMap map) {
            emojiCategory.getClass();
            return new EmojiData(str, emojiCategory, map, CollectionsKt.emptyList());
        }

        // Cuts the head at the first '|' and reuses the known variants of that head, if any.
        public static EmojiData createResolved(String str, EmojiCategory emojiCategory, boolean checkSupport) {
            // A null text or category throws NullPointerException here.
            str.getClass();
            emojiCategory.getClass();
            // Only the part before the first '|' is kept: "x|y" becomes "x", and text without '|'
            // is used whole.
            int separatorIndex = StringsKt.indexOf(str, "|", 0, false);
            if (separatorIndex != -1) {
                str = str.substring(0, separatorIndex);
            }
            // A known entry's head, skin-tone map and other variants are reused, but the category
            // passed in replaces the stored one, and a new object is built, so the shared entry's
            // selectedVariant is not changed here.
            EmojiData knownEmoji = (EmojiData) PeopleEmojis.emojisByHead.get(str);
            EmojiData createEmoji;
            if (knownEmoji != null) {
                String knownHead = knownEmoji.head;
                Map<SkinTonePrefs.SkinTone, String> knownSkinToneVariants = knownEmoji.skinToneVariants;
                List<String> knownOtherVariants = knownEmoji.otherVariants;
                createEmoji = new EmojiData(knownHead, emojiCategory, knownSkinToneVariants, knownOtherVariants);
            } else {
                createEmoji = null;
            }
            // Heads not found in the lookup get an entry with empty variant collections.
            if (createEmoji == null) {
                createEmoji = new EmojiData(str, emojiCategory, MapsKt.emptyMap(), CollectionsKt.emptyList());
            }
            // The changed flag is ignored; the call only sets selectedVariant before the entry is
            // returned.
            createEmoji.refreshVariant(checkSupport);
            return createEmoji;
        }
    }
}
