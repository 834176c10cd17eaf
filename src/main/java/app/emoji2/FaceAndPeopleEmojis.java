/*
 * Builds a fixed table of thirty emoji entries, all tagged with the TOP category. Each entry is
 * written as comma-separated hexadecimal code points. Three entries also carry a per-skin-tone
 * variant map. The table is built once, when the class initializes, and is exposed as a single
 * static list.
 */
package app.emoji2;

import app.renvivo.EmojiData;
import app.renvivo.EmojiData.EmojiCategory;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import emoji.skintone.SkinTonePrefs.SkinTone;
import kotlin.Pair;

import java.util.List;

/**
 * Holds only the static table and declares no methods, so callers read the field directly.
 */
public final class FaceAndPeopleEmojis {

    /**
     * Plain entries go through createEmoji with a code-point string and a category. Entries with
     * tone variants go through createWithSkinTones, which also takes a map from SkinTone to the
     * full variant sequence. Each variant string is the base code point followed by one Unicode
     * skin tone modifier, from 1f3fb for LIGHT up to 1f3ff for DARK. For example, MEDIUM on base
     * 1f44d gives "1f44d,1f3fd". Because hashMapOf builds a hash map, the order of the pairs does
     * not matter. Sequences ending in fe0f append the emoji-presentation variation selector to the
     * base character.
     */
    public static final List<EmojiData> faceAndPeople = CollectionsKt.listOf(
            EmojiData.Factory.createEmoji("1f602", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("2764,fe0f", EmojiCategory.TOP),
            EmojiData.Factory.createWithSkinTones("1f64f", EmojiCategory.TOP, MapsKt.hashMapOf(
                    new Pair<>(SkinTone.MEDIUM_DARK, "1f64f,1f3fe"),
                    new Pair<>(SkinTone.LIGHT, "1f64f,1f3fb"),
                    new Pair<>(SkinTone.MEDIUM, "1f64f,1f3fd"),
                    new Pair<>(SkinTone.DARK, "1f64f,1f3ff"),
                    new Pair<>(SkinTone.LIGHT_MEDIUM, "1f64f,1f3fc")
            )),
            EmojiData.Factory.createEmoji("1f970", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f923", EmojiCategory.TOP),
            EmojiData.Factory.createWithSkinTones("1f44d", EmojiCategory.TOP, MapsKt.hashMapOf(
                    new Pair<>(SkinTone.MEDIUM_DARK, "1f44d,1f3fe"),
                    new Pair<>(SkinTone.LIGHT, "1f44d,1f3fb"),
                    new Pair<>(SkinTone.MEDIUM, "1f44d,1f3fd"),
                    new Pair<>(SkinTone.DARK, "1f44d,1f3ff"),
                    new Pair<>(SkinTone.LIGHT_MEDIUM, "1f44d,1f3fc")
            )),
            EmojiData.Factory.createEmoji("1f62d", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f601", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1fac2", EmojiCategory.TOP),
            EmojiData.Factory.createWithSkinTones("1f44c", EmojiCategory.TOP, MapsKt.hashMapOf(
                    new Pair<>(SkinTone.MEDIUM_DARK, "1f44c,1f3fe"),
                    new Pair<>(SkinTone.LIGHT, "1f44c,1f3fb"),
                    new Pair<>(SkinTone.MEDIUM, "1f44c,1f3fd"),
                    new Pair<>(SkinTone.DARK, "1f44c,1f3ff"),
                    new Pair<>(SkinTone.LIGHT_MEDIUM, "1f44c,1f3fc")
            )),
            EmojiData.Factory.createEmoji("1f339", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f604", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f60d", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f621", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f614", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f60c", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f60a", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f97a", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f642", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f644", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f92d", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f979", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f382", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f490", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("2665,fe0f", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f605", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f914", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f972", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f618", EmojiCategory.TOP),
            EmojiData.Factory.createEmoji("1f48b", EmojiCategory.TOP)
    );
}
