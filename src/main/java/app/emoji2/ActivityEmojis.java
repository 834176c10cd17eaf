/*
 * Builds, once at class initialization, a shared list of emoji entries that all carry the ACTIVITY
 * category, each made by EmojiData.Factory.createEmoji from a string key. Callers read the public
 * static list directly. Nothing here rebuilds or changes it after initialization. The keys are
 * lowercase hex values, some joined by commas into sequences, and the list keeps the order in
 * which the array is written.
 */
package app.emoji2;

import app.renvivo.EmojiData;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Has no instance state. The class only carries the static list, which is created when the class
 * is first initialized, for example on the first read of emojis.
 */
public final class ActivityEmojis {
    /**
     * Assigned once, in the static block below, so every reader in the process sees the same list
     * object. If createEmoji throws for any key during that block, class initialization fails. The
     * first access then raises ExceptionInInitializerError and each later access raises
     * NoClassDefFoundError, so one bad key makes the whole list unavailable.
     */
    public static final List<EmojiData> emojis;

    static {
        // Read once into a local so that every createEmoji call below passes the same category.
        // Changing this one line moves every entry to another category. An entry added below with
        // a different category argument would still land in this list.
        EmojiData.EmojiCategory eCategory = EmojiData.EmojiCategory.ACTIVITY;
        // listOf wraps the array in the same order, so index 0 is the key 2728 and the last index
        // is 1faa9, giving 92 entries. Most keys are a single hex value. Some add fe0f after the
        // base value, and 2764,fe0f,200d,1f525 joins four values, so code that reads these keys
        // must not assume each one holds a single value. Nothing here checks for repeated keys, so
        // a key written twice would produce two entries.
        emojis = CollectionsKt.listOf(new EmojiData[]{
                EmojiData.Factory.createEmoji("2728", eCategory),
                EmojiData.Factory.createEmoji("2b50", eCategory),
                EmojiData.Factory.createEmoji("1f31f", eCategory),
                EmojiData.Factory.createEmoji("1f4ab", eCategory),
                EmojiData.Factory.createEmoji("1f4a5", eCategory),
                EmojiData.Factory.createEmoji("1f4af", eCategory),
                EmojiData.Factory.createEmoji("2764,fe0f,200d,1f525", eCategory),
                EmojiData.Factory.createEmoji("1f383", eCategory),
                EmojiData.Factory.createEmoji("1f384", eCategory),
                EmojiData.Factory.createEmoji("1f386", eCategory),
                EmojiData.Factory.createEmoji("1f387", eCategory),
                EmojiData.Factory.createEmoji("1f9e8", eCategory),
                EmojiData.Factory.createEmoji("1f388", eCategory),
                EmojiData.Factory.createEmoji("1f389", eCategory),
                EmojiData.Factory.createEmoji("1f38a", eCategory),
                EmojiData.Factory.createEmoji("1f38b", eCategory),
                EmojiData.Factory.createEmoji("1f38d", eCategory),
                EmojiData.Factory.createEmoji("1f38e", eCategory),
                EmojiData.Factory.createEmoji("1f38f", eCategory),
                EmojiData.Factory.createEmoji("1f390", eCategory),
                EmojiData.Factory.createEmoji("1f391", eCategory),
                EmojiData.Factory.createEmoji("1f9e7", eCategory),
                EmojiData.Factory.createEmoji("1f380", eCategory),
                EmojiData.Factory.createEmoji("1f381", eCategory),
                EmojiData.Factory.createEmoji("1f397,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f39f,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f3ab", eCategory),
                EmojiData.Factory.createEmoji("1f396,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f3c6", eCategory),
                EmojiData.Factory.createEmoji("1f3c5", eCategory),
                EmojiData.Factory.createEmoji("1f947", eCategory),
                EmojiData.Factory.createEmoji("1f948", eCategory),
                EmojiData.Factory.createEmoji("1f949", eCategory),
                EmojiData.Factory.createEmoji("26bd", eCategory),
                EmojiData.Factory.createEmoji("26be", eCategory),
                EmojiData.Factory.createEmoji("1f94e", eCategory),
                EmojiData.Factory.createEmoji("1f3c0", eCategory),
                EmojiData.Factory.createEmoji("1f3d0", eCategory),
                EmojiData.Factory.createEmoji("1f3c8", eCategory),
                EmojiData.Factory.createEmoji("1f3c9", eCategory),
                EmojiData.Factory.createEmoji("1f3be", eCategory),
                EmojiData.Factory.createEmoji("1f94f", eCategory),
                EmojiData.Factory.createEmoji("1f3b3", eCategory),
                EmojiData.Factory.createEmoji("1f3cf", eCategory),
                EmojiData.Factory.createEmoji("1f3d1", eCategory),
                EmojiData.Factory.createEmoji("1f3d2", eCategory),
                EmojiData.Factory.createEmoji("1f94d", eCategory),
                EmojiData.Factory.createEmoji("1f3d3", eCategory),
                EmojiData.Factory.createEmoji("1f3f8", eCategory),
                EmojiData.Factory.createEmoji("1f94a", eCategory),
                EmojiData.Factory.createEmoji("1f94b", eCategory),
                EmojiData.Factory.createEmoji("1f945", eCategory),
                EmojiData.Factory.createEmoji("26f3", eCategory),
                EmojiData.Factory.createEmoji("26f8,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f3a3", eCategory),
                EmojiData.Factory.createEmoji("1f3bd", eCategory),
                EmojiData.Factory.createEmoji("1f3bf", eCategory),
                EmojiData.Factory.createEmoji("1f6f7", eCategory),
                EmojiData.Factory.createEmoji("1f94c", eCategory),
                EmojiData.Factory.createEmoji("1f3af", eCategory),
                EmojiData.Factory.createEmoji("1f3b1", eCategory),
                EmojiData.Factory.createEmoji("1f52e", eCategory),
                EmojiData.Factory.createEmoji("1f9ff", eCategory),
                EmojiData.Factory.createEmoji("1f3ae", eCategory),
                EmojiData.Factory.createEmoji("1f579,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f3b0", eCategory),
                EmojiData.Factory.createEmoji("1f3b2", eCategory),
                EmojiData.Factory.createEmoji("1f9e9", eCategory),
                EmojiData.Factory.createEmoji("1f9f8", eCategory),
                EmojiData.Factory.createEmoji("2660,fe0f", eCategory),
                EmojiData.Factory.createEmoji("2665,fe0f", eCategory),
                EmojiData.Factory.createEmoji("2666,fe0f", eCategory),
                EmojiData.Factory.createEmoji("2663,fe0f", eCategory),
                EmojiData.Factory.createEmoji("265f,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f0cf", eCategory),
                EmojiData.Factory.createEmoji("1f004", eCategory),
                EmojiData.Factory.createEmoji("1f3b4", eCategory),
                EmojiData.Factory.createEmoji("1f3ad", eCategory),
                EmojiData.Factory.createEmoji("1f5bc,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f3a8", eCategory),
                EmojiData.Factory.createEmoji("1f9f5", eCategory),
                EmojiData.Factory.createEmoji("1f9f6", eCategory),
                EmojiData.Factory.createEmoji("1f93f", eCategory),
                EmojiData.Factory.createEmoji("1fa81", eCategory),
                EmojiData.Factory.createEmoji("1faa2", eCategory),
                EmojiData.Factory.createEmoji("1fa84", eCategory),
                EmojiData.Factory.createEmoji("1fa86", eCategory),
                EmojiData.Factory.createEmoji("1fa85", eCategory),
                EmojiData.Factory.createEmoji("1faa1", eCategory),
                EmojiData.Factory.createEmoji("1fa80", eCategory),
                EmojiData.Factory.createEmoji("1faac", eCategory),
                EmojiData.Factory.createEmoji("1faa9", eCategory)
        });
    }
}
