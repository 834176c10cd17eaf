/*
 * Builds, once at class initialization, a shared list of emoji entries that all carry the FOOD
 * category, each produced by EmojiData.Factory.createEmoji from a string key. The static block
 * fixes the category first, then creates every entry in written order and wraps them with Kotlin's
 * listOf. The result is stored in the single public static field. Readers only touch the field:
 * the JVM runs the initialization before the first access, once per class loader. Keys are
 * lowercase hex values, alone or comma-joined into sequences.
 */
package app.emoji2;

import app.renvivo.EmojiData;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Has no constructor logic or instance members, so class initialization is the only step that runs
 * here. The JVM performs that initialization under a lock. Threads that first touch emojis at the
 * same moment therefore wait and then all see the finished list.
 */
public final class FoodEmojis {
    /**
     * Final and assigned only in the static block, so it is set exactly once and every caller
     * shares the same list object. If createEmoji throws for any key, class initialization fails.
     * The first access then raises ExceptionInInitializerError and each later access raises
     * NoClassDefFoundError, so a bad key added to the array makes the whole list unavailable
     * rather than just that entry.
     */
    public static final List<EmojiData> emojis;

    static {
        // Held in a local and passed to every createEmoji call, so all entries share one category.
        // Editing this line moves the whole list to another category. An entry written below with
        // a different category argument would still be placed in this list.
        EmojiData.EmojiCategory eCategory = EmojiData.EmojiCategory.FOOD;
        // The list keeps the array's order: index 0 is the key 1f347, the last index is 1fad9, and
        // a new key appears wherever it is inserted. Keys are not sorted by value (1fadc comes
        // before 1f344), so code that looks up a key here cannot rely on a binary search. A base
        // key and a longer sequence built on it are separate entries, for example 1f34b alongside
        // 1f34b,200d,1f7e9, and 1f344 alongside 1f344,200d,1f7eb. The keys 1f336,fe0f and
        // 1f37d,fe0f carry a trailing fe0f.
        emojis = CollectionsKt.listOf(new EmojiData[]{
                EmojiData.Factory.createEmoji("1f347", eCategory),
                EmojiData.Factory.createEmoji("1f348", eCategory),
                EmojiData.Factory.createEmoji("1f349", eCategory),
                EmojiData.Factory.createEmoji("1f34a", eCategory),
                EmojiData.Factory.createEmoji("1f34b", eCategory),
                EmojiData.Factory.createEmoji("1f34b,200d,1f7e9", eCategory),
                EmojiData.Factory.createEmoji("1f34c", eCategory),
                EmojiData.Factory.createEmoji("1f34d", eCategory),
                EmojiData.Factory.createEmoji("1f96d", eCategory),
                EmojiData.Factory.createEmoji("1f34e", eCategory),
                EmojiData.Factory.createEmoji("1f34f", eCategory),
                EmojiData.Factory.createEmoji("1f350", eCategory),
                EmojiData.Factory.createEmoji("1f351", eCategory),
                EmojiData.Factory.createEmoji("1f352", eCategory),
                EmojiData.Factory.createEmoji("1f353", eCategory),
                EmojiData.Factory.createEmoji("1f95d", eCategory),
                EmojiData.Factory.createEmoji("1f345", eCategory),
                EmojiData.Factory.createEmoji("1f965", eCategory),
                EmojiData.Factory.createEmoji("1f951", eCategory),
                EmojiData.Factory.createEmoji("1f346", eCategory),
                EmojiData.Factory.createEmoji("1f954", eCategory),
                EmojiData.Factory.createEmoji("1f955", eCategory),
                EmojiData.Factory.createEmoji("1f33d", eCategory),
                EmojiData.Factory.createEmoji("1f336,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f952", eCategory),
                EmojiData.Factory.createEmoji("1f96c", eCategory),
                EmojiData.Factory.createEmoji("1f966", eCategory),
                EmojiData.Factory.createEmoji("1fadc", eCategory),
                EmojiData.Factory.createEmoji("1f344", eCategory),
                EmojiData.Factory.createEmoji("1f95c", eCategory),
                EmojiData.Factory.createEmoji("1f330", eCategory),
                EmojiData.Factory.createEmoji("1fada", eCategory),
                EmojiData.Factory.createEmoji("1fadb", eCategory),
                EmojiData.Factory.createEmoji("1f344,200d,1f7eb", eCategory),
                EmojiData.Factory.createEmoji("1f35e", eCategory),
                EmojiData.Factory.createEmoji("1f950", eCategory),
                EmojiData.Factory.createEmoji("1f956", eCategory),
                EmojiData.Factory.createEmoji("1f968", eCategory),
                EmojiData.Factory.createEmoji("1f96f", eCategory),
                EmojiData.Factory.createEmoji("1f95e", eCategory),
                EmojiData.Factory.createEmoji("1f9c0", eCategory),
                EmojiData.Factory.createEmoji("1f356", eCategory),
                EmojiData.Factory.createEmoji("1f357", eCategory),
                EmojiData.Factory.createEmoji("1f969", eCategory),
                EmojiData.Factory.createEmoji("1f953", eCategory),
                EmojiData.Factory.createEmoji("1f354", eCategory),
                EmojiData.Factory.createEmoji("1f35f", eCategory),
                EmojiData.Factory.createEmoji("1f355", eCategory),
                EmojiData.Factory.createEmoji("1f32d", eCategory),
                EmojiData.Factory.createEmoji("1f96a", eCategory),
                EmojiData.Factory.createEmoji("1f32e", eCategory),
                EmojiData.Factory.createEmoji("1f32f", eCategory),
                EmojiData.Factory.createEmoji("1f959", eCategory),
                EmojiData.Factory.createEmoji("1f95a", eCategory),
                EmojiData.Factory.createEmoji("1f373", eCategory),
                EmojiData.Factory.createEmoji("1f958", eCategory),
                EmojiData.Factory.createEmoji("1f372", eCategory),
                EmojiData.Factory.createEmoji("1f963", eCategory),
                EmojiData.Factory.createEmoji("1f957", eCategory),
                EmojiData.Factory.createEmoji("1f37f", eCategory),
                EmojiData.Factory.createEmoji("1f9c2", eCategory),
                EmojiData.Factory.createEmoji("1f96b", eCategory),
                EmojiData.Factory.createEmoji("1f371", eCategory),
                EmojiData.Factory.createEmoji("1f358", eCategory),
                EmojiData.Factory.createEmoji("1f359", eCategory),
                EmojiData.Factory.createEmoji("1f35a", eCategory),
                EmojiData.Factory.createEmoji("1f35b", eCategory),
                EmojiData.Factory.createEmoji("1f35c", eCategory),
                EmojiData.Factory.createEmoji("1f35d", eCategory),
                EmojiData.Factory.createEmoji("1f360", eCategory),
                EmojiData.Factory.createEmoji("1f362", eCategory),
                EmojiData.Factory.createEmoji("1f363", eCategory),
                EmojiData.Factory.createEmoji("1f364", eCategory),
                EmojiData.Factory.createEmoji("1f365", eCategory),
                EmojiData.Factory.createEmoji("1f96e", eCategory),
                EmojiData.Factory.createEmoji("1f361", eCategory),
                EmojiData.Factory.createEmoji("1f95f", eCategory),
                EmojiData.Factory.createEmoji("1f960", eCategory),
                EmojiData.Factory.createEmoji("1f961", eCategory),
                EmojiData.Factory.createEmoji("1f980", eCategory),
                EmojiData.Factory.createEmoji("1f99e", eCategory),
                EmojiData.Factory.createEmoji("1f990", eCategory),
                EmojiData.Factory.createEmoji("1f991", eCategory),
                EmojiData.Factory.createEmoji("1f366", eCategory),
                EmojiData.Factory.createEmoji("1f367", eCategory),
                EmojiData.Factory.createEmoji("1f368", eCategory),
                EmojiData.Factory.createEmoji("1f369", eCategory),
                EmojiData.Factory.createEmoji("1f36a", eCategory),
                EmojiData.Factory.createEmoji("1f382", eCategory),
                EmojiData.Factory.createEmoji("1f370", eCategory),
                EmojiData.Factory.createEmoji("1f9c1", eCategory),
                EmojiData.Factory.createEmoji("1f967", eCategory),
                EmojiData.Factory.createEmoji("1f36b", eCategory),
                EmojiData.Factory.createEmoji("1f36c", eCategory),
                EmojiData.Factory.createEmoji("1f36d", eCategory),
                EmojiData.Factory.createEmoji("1f36e", eCategory),
                EmojiData.Factory.createEmoji("1f36f", eCategory),
                EmojiData.Factory.createEmoji("1f37c", eCategory),
                EmojiData.Factory.createEmoji("1f95b", eCategory),
                EmojiData.Factory.createEmoji("2615", eCategory),
                EmojiData.Factory.createEmoji("1f375", eCategory),
                EmojiData.Factory.createEmoji("1f376", eCategory),
                EmojiData.Factory.createEmoji("1f37e", eCategory),
                EmojiData.Factory.createEmoji("1f377", eCategory),
                EmojiData.Factory.createEmoji("1f378", eCategory),
                EmojiData.Factory.createEmoji("1f379", eCategory),
                EmojiData.Factory.createEmoji("1f37a", eCategory),
                EmojiData.Factory.createEmoji("1f37b", eCategory),
                EmojiData.Factory.createEmoji("1f942", eCategory),
                EmojiData.Factory.createEmoji("1f943", eCategory),
                EmojiData.Factory.createEmoji("1f964", eCategory),
                EmojiData.Factory.createEmoji("1f962", eCategory),
                EmojiData.Factory.createEmoji("1f37d,fe0f", eCategory),
                EmojiData.Factory.createEmoji("1f374", eCategory),
                EmojiData.Factory.createEmoji("1f944", eCategory),
                EmojiData.Factory.createEmoji("1f52a", eCategory),
                EmojiData.Factory.createEmoji("1f3fa", eCategory),
                EmojiData.Factory.createEmoji("1fad1", eCategory),
                EmojiData.Factory.createEmoji("1f9c3", eCategory),
                EmojiData.Factory.createEmoji("1fad0", eCategory),
                EmojiData.Factory.createEmoji("1f9cb", eCategory),
                EmojiData.Factory.createEmoji("1f9c8", eCategory),
                EmojiData.Factory.createEmoji("1f9c6", eCategory),
                EmojiData.Factory.createEmoji("1fad3", eCategory),
                EmojiData.Factory.createEmoji("1fad5", eCategory),
                EmojiData.Factory.createEmoji("1f9c4", eCategory),
                EmojiData.Factory.createEmoji("1f9ca", eCategory),
                EmojiData.Factory.createEmoji("1f9c9", eCategory),
                EmojiData.Factory.createEmoji("1fad2", eCategory),
                EmojiData.Factory.createEmoji("1f9c5", eCategory),
                EmojiData.Factory.createEmoji("1f9aa", eCategory),
                EmojiData.Factory.createEmoji("1fad4", eCategory),
                EmojiData.Factory.createEmoji("1fad6", eCategory),
                EmojiData.Factory.createEmoji("1f9c7", eCategory),
                EmojiData.Factory.createEmoji("1fad8", eCategory),
                EmojiData.Factory.createEmoji("1fad7", eCategory),
                EmojiData.Factory.createEmoji("1fad9", eCategory)
        });
    }
}
