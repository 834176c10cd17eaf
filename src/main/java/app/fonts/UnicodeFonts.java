/*
 * Packs and checks 64-bit values in two layouts, and builds a catalog of character-substitution
 * styles. In one layout a tag byte sits above the low 32 bits, which hold raw float bits. fromInt
 * and fromDouble build such values through withFloatBits, and requireSpecified and
 * requireCompatible test the tag before an operation uses them. The other layout is read field by
 * field through Insets2 and rebuilt by InsetsPacker; orient, swapAxes and withoutStart reorder or
 * zero its four min and max fields. allFontStyles builds new CustomFont objects on every call, and
 * the only shared state is the DEFAULT instance.
 */
package app.fonts;

import com.ixtebex.settings.SeekBarSetting;

import androidx.compose.foundation.layout.LayoutOrientation;

import kotlin.collections.CollectionsKt;



import java.util.List;


import app.fonts2.CustomFont;

/**
 * Combines a small immutable value, whose only state is mode and whose only behavior is toString,
 * with static helpers that read no instance state. Any static method can be called without an
 * instance and in any order.
 */
public final class UnicodeFonts {
    /**
     * Set once in the constructor and never changed afterwards. toString reads it, and only the
     * value 2 gets custom text.
     */
    public final int mode;
    /**
     * Built once when the class initializes, with mode 3. That value falls to the default branch
     * of toString, so DEFAULT prints the same way Object.toString would.
     */
    public static final UnicodeFonts DEFAULT = new UnicodeFonts(3);

    /**
     * Stores type as mode with no range check, so any int is accepted, including 0 and negative
     * values. Only 2 changes what toString returns.
     */
    public UnicodeFonts(int type) {
        mode = type;
    }

    // The byte above the 32 value bits holds the unit type; zero means unspecified.
    public static final void requireSpecified(long point) {
        long[] textUnitTypes = TextUnitTypes.TYPES;
        // The mask 1095216660480L is 0xFF00000000, which covers bits 32 through 39. Worked
        // example: fromInt(5) yields 0x140A00000; the mask leaves 0x100000000, which is nonzero,
        // so the check passes. The bare float bits 0x40A00000, with nothing above bit 31, mask to
        // 0 and reach Preconditions.fail.
        if ((1095216660480L & point) == 0) {
            // The low 32 float bits play no part in this test. A value whose float is 0.0f or NaN
            // still passes, as long as its tag byte is nonzero.
            Preconditions.fail("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Guards a two-operand operation. Both values must carry a nonzero tag byte, and TextUnitTypes
     * must judge their two tags the same type. The unspecified test comes first, so its message
     * goes to Preconditions.fail ahead of the type comparison.
     */
    public static final void requireCompatible(long a, long b) {
        long[] textUnitTypes = TextUnitTypes.TYPES;
        // Uses the same 0xFF00000000 mask as requireSpecified, and one untagged operand is enough
        // to fail. Example: pairing fromInt(1) with the bare bits 0x3F800000 fails here, even
        // though the left operand is tagged.
        if ((1095216660480L & a) == 0 || (1095216660480L & b) == 0) {
            Preconditions.fail("Cannot perform operation for Unspecified type.");
        }
        // typeOf is called again when the message is built, so each tag is read from a and b
        // rather than kept from the comparison. The message names a's type first, then b's.
        if (!TextUnitTypes.isSameType(TextUnitTypes.typeOf(a), TextUnitTypes.typeOf(b))) {
            Preconditions.fail("Cannot perform operation for " + TextUnitTypes.nameOf(TextUnitTypes.typeOf(a)) + " and " + TextUnitTypes.nameOf(TextUnitTypes.typeOf(b)));
        }
    }

    /**
     * For every input this returns the same packed value as orient. With Horizontal, the four
     * fields keep the order min width, max width, min height, max height. With any other
     * orientation the height pair comes first. A null orientation is handled like a non-horizontal
     * one, because only == is used.
     */
    public static long swapAxes(long insets, LayoutOrientation from) {
        // Each of the four arguments repeats the same orientation test on its own. Changing one of
        // these ternaries without the others would mix width and height fields in the result.
        return InsetsPacker.pack(from == LayoutOrientation.Horizontal ? Insets2.getMinWidth(insets) : Insets2.getMinHeight(insets), from == LayoutOrientation.Horizontal ? Insets2.getMaxWidth(insets) : Insets2.getMaxHeight(insets), from == LayoutOrientation.Horizontal ? Insets2.getMinHeight(insets) : Insets2.getMinWidth(insets), from == LayoutOrientation.Horizontal ? Insets2.getMaxHeight(insets) : Insets2.getMaxWidth(insets));
    }

    /**
     * Builds a copy with the minimum width forced to 0, keeping the maximum width and the maximum
     * height. The minimum height survives only when the bit with value 4 is set in
     * layoutDirection.
     */
    public static long withoutStart(int layoutDirection, long insets) {
        // Worked example: layoutDirection 5 is binary 101, and 5 & 4 is 4, so the minimum height
        // is kept. layoutDirection 3 is binary 011, and 3 & 4 is 0, so the minimum height becomes
        // 0 too. No other bit of layoutDirection changes the result.
        return InsetsPacker.pack(0, Insets2.getMaxWidth(insets), (layoutDirection & 4) != 0 ? Insets2.getMinHeight(insets) : 0, Insets2.getMaxHeight(insets));
    }

    /**
     * Builds every style from scratch on each call, so each caller gets new CustomFont objects and
     * new lists. The returned list holds 38 styles in a fixed order. The combining-mark tables
     * spell out the slot order: entries 0 to 25 follow a to z, entries 26 to 51 follow A to Z, and
     * 62-entry tables add 0 to 9 at entries 52 to 61.
     */
    public static List allFontStyles() {
        // All 52 entries are surrogate pairs, so each has String.length() 2 while being a single
        // code point. Indexing by char instead of by entry would split them. The low surrogate
        // rises by one per slot within each half, starting at 0xDCEA for slot 0 and at 0xDCD0 for
        // slot 26.
        CustomFont written = new CustomFont("written", "Written", 0,
                CollectionsKt.listOf(new String[]{"\ud835\udcea", "\ud835\udceb", "\ud835\udcec", "\ud835\udced", "\ud835\udcee",
                "\ud835\udcef", "\ud835\udcf0", "\ud835\udcf1", "\ud835\udcf2", "\ud835\udcf3", "\ud835\udcf4",
                "\ud835\udcf5", "\ud835\udcf6", "\ud835\udcf7", "\ud835\udcf8", "\ud835\udcf9", "\ud835\udcfa",
                "\ud835\udcfb", "\ud835\udcfc", "\ud835\udcfd", "\ud835\udcfe", "\ud835\udcff", "\ud835\udd00",
                "\ud835\udd01", "\ud835\udd02", "\ud835\udd03", "\ud835\udcd0", "\ud835\udcd1", "\ud835\udcd2",
                "\ud835\udcd3", "\ud835\udcd4", "\ud835\udcd5", "\ud835\udcd6", "\ud835\udcd7", "\ud835\udcd8",
                "\ud835\udcd9", "\ud835\udcda", "\ud835\udcdb", "\ud835\udcdc", "\ud835\udcdd", "\ud835\udcde",
                "\ud835\udcdf", "\ud835\udce0", "\ud835\udce1", "\ud835\udce2", "\ud835\udce3", "\ud835\udce4",
                "\ud835\udce5", "\ud835\udce6", "\ud835\udce7", "\ud835\udce8", "\ud835\udce9"}), false, false, 0.0f,
                116, null);
        // Holds 62 entries behind the high surrogate 0xD835, in three runs of consecutive low
        // surrogates. Slots 0 to 25 start at 0xDDEE, slots 26 to 51 at 0xDDD4, and the digit slots
        // 52 to 61 at 0xDFEC.
        List boldChars = CollectionsKt.listOf(new String[]{"\ud835\uddee", "\ud835\uddef", "\ud835\uddf0", "\ud835\uddf1",
                "\ud835\uddf2", "\ud835\uddf3", "\ud835\uddf4", "\ud835\uddf5", "\ud835\uddf6", "\ud835\uddf7",
                "\ud835\uddf8", "\ud835\uddf9", "\ud835\uddfa", "\ud835\uddfb", "\ud835\uddfc", "\ud835\uddfd",
                "\ud835\uddfe", "\ud835\uddff", "\ud835\ude00", "\ud835\ude01", "\ud835\ude02", "\ud835\ude03",
                "\ud835\ude04", "\ud835\ude05", "\ud835\ude06", "\ud835\ude07", "\ud835\uddd4", "\ud835\uddd5",
                "\ud835\uddd6", "\ud835\uddd7", "\ud835\uddd8", "\ud835\uddd9", "\ud835\uddda", "\ud835\udddb",
                "\ud835\udddc", "\ud835\udddd", "\ud835\uddde", "\ud835\udddf", "\ud835\udde0", "\ud835\udde1",
                "\ud835\udde2", "\ud835\udde3", "\ud835\udde4", "\ud835\udde5", "\ud835\udde6", "\ud835\udde7",
                "\ud835\udde8", "\ud835\udde9", "\ud835\uddea", "\ud835\uddeb", "\ud835\uddec", "\ud835\udded",
                "\ud835\udfec", "\ud835\udfed", "\ud835\udfee", "\ud835\udfef", "\ud835\udff0", "\ud835\udff1",
                "\ud835\udff2", "\ud835\udff3", "\ud835\udff4", "\ud835\udff5"});
        // A 62-entry table, like this one, gets true as the sixth argument, while a 52-entry table
        // such as written gets false. The same pairing holds in the other constructions in this
        // method.
        CustomFont bold = new CustomFont("bold", "BOLD", 0, boldChars, false, true, 0.0f, 84, null);
        // Lowercase slots run from 0xDE22 to 0xDE3B and uppercase slots from 0xDE08 to 0xDE21. So
        // the second run sits lower in code order even though it comes later in the list.
        CustomFont italic = new CustomFont("italic", "italic", 0,
                CollectionsKt.listOf(new String[]{"\ud835\ude22", "\ud835\ude23", "\ud835\ude24", "\ud835\ude25", "\ud835\ude26",
                "\ud835\ude27", "\ud835\ude28", "\ud835\ude29", "\ud835\ude2a", "\ud835\ude2b", "\ud835\ude2c",
                "\ud835\ude2d", "\ud835\ude2e", "\ud835\ude2f", "\ud835\ude30", "\ud835\ude31", "\ud835\ude32",
                "\ud835\ude33", "\ud835\ude34", "\ud835\ude35", "\ud835\ude36", "\ud835\ude37", "\ud835\ude38",
                "\ud835\ude39", "\ud835\ude3a", "\ud835\ude3b", "\ud835\ude08", "\ud835\ude09", "\ud835\ude0a",
                "\ud835\ude0b", "\ud835\ude0c", "\ud835\ude0d", "\ud835\ude0e", "\ud835\ude0f", "\ud835\ude10",
                "\ud835\ude11", "\ud835\ude12", "\ud835\ude13", "\ud835\ude14", "\ud835\ude15", "\ud835\ude16",
                "\ud835\ude17", "\ud835\ude18", "\ud835\ude19", "\ud835\ude1a", "\ud835\ude1b", "\ud835\ude1c",
                "\ud835\ude1d", "\ud835\ude1e", "\ud835\ude1f", "\ud835\ude20", "\ud835\ude21"}), false, false, 0.0f,
                116, null);
        // Most entries are surrogate pairs of length 2. The ones written as a single escape, the
        // first of them at index 28, have length 1, so entry lengths in this table vary. The digit
        // slots 52 to 61 run from 0xDFD8 to 0xDFE1.
        List outlineChars = CollectionsKt.listOf(new String[]{"\ud835\udd52", "\ud835\udd53", "\ud835\udd54", "\ud835\udd55",
                "\ud835\udd56", "\ud835\udd57", "\ud835\udd58", "\ud835\udd59", "\ud835\udd5a", "\ud835\udd5b",
                "\ud835\udd5c", "\ud835\udd5d", "\ud835\udd5e", "\ud835\udd5f", "\ud835\udd60", "\ud835\udd61",
                "\ud835\udd62", "\ud835\udd63", "\ud835\udd64", "\ud835\udd65", "\ud835\udd66", "\ud835\udd67",
                "\ud835\udd68", "\ud835\udd69", "\ud835\udd6a", "\ud835\udd6b", "\ud835\udd38", "\ud835\udd39",
                "\u2102", "\ud835\udd3b", "\ud835\udd3c", "\ud835\udd3d", "\ud835\udd3e", "\u210d", "\ud835\udd40",
                "\ud835\udd41", "\ud835\udd42", "\ud835\udd43", "\ud835\udd44", "\u2115", "\ud835\udd46", "\u2119",
                "\u211a", "\u211d", "\ud835\udd4a", "\ud835\udd4b", "\ud835\udd4c", "\ud835\udd4d", "\ud835\udd4e",
                "\ud835\udd4f", "\ud835\udd50", "\u2124", "\ud835\udfd8", "\ud835\udfd9", "\ud835\udfda",
                "\ud835\udfdb", "\ud835\udfdc", "\ud835\udfdd", "\ud835\udfde", "\ud835\udfdf", "\ud835\udfe0",
                "\ud835\udfe1"});
        // The third argument is 0 because these entries share no trailing character. The tables
        // with a nonzero third argument, such as buttons and strike_through, all end every entry
        // with the same character.
        CustomFont outline = new CustomFont("outline", "Outline", 0, outlineChars, false, true, 0.0f, 84, null);
        // The two halves hold identical entries, so upper- and lowercase input map to the same
        // output. Where no substitute is given the plain letter stays: "q" at 16 and 42, "x" at 23
        // and 49.
        CustomFont capital = new CustomFont("capital", "Capital", 0,
                CollectionsKt.listOf(new String[]{"\u1d00", "\u0299", "\u1d04", "\u1d05", "\u1d07", "\ua730", "\u0262", "\u029c",
                "\u026a", "\u1d0a", "\u1d0b", "\u029f", "\u1d0d", "\u0274", "\u1d0f", "\u1d29", "q", "\u0280", "\ua731",
                "\u1d1b", "\u1d1c", "\u1d20", "\u1d21", "x", "\u028f", "\u1d22", "\u1d00", "\u0299", "\u1d04", "\u1d05",
                "\u1d07", "\ua730", "\u0262", "\u029c", "\u026a", "\u1d0a", "\u1d0b", "\u029f", "\u1d0d", "\u0274",
                "\u1d0f", "\u1d29", "q", "\u0280", "\ua731", "\u1d1b", "\u1d1c", "\u1d20", "\u1d21", "x", "\u028f",
                "\u1d22"}), false, false, 0.0f, 116, null);
        // Same three-run layout as bold: slots 0 to 25 start at 0xDE8A, slots 26 to 51 at 0xDE70,
        // and the digits at 0xDFF6, all behind the high surrogate 0xD835.
        List monospaceChars = CollectionsKt.listOf(new String[]{"\ud835\ude8a", "\ud835\ude8b", "\ud835\ude8c", "\ud835\ude8d",
                "\ud835\ude8e", "\ud835\ude8f", "\ud835\ude90", "\ud835\ude91", "\ud835\ude92", "\ud835\ude93",
                "\ud835\ude94", "\ud835\ude95", "\ud835\ude96", "\ud835\ude97", "\ud835\ude98", "\ud835\ude99",
                "\ud835\ude9a", "\ud835\ude9b", "\ud835\ude9c", "\ud835\ude9d", "\ud835\ude9e", "\ud835\ude9f",
                "\ud835\udea0", "\ud835\udea1", "\ud835\udea2", "\ud835\udea3", "\ud835\ude70", "\ud835\ude71",
                "\ud835\ude72", "\ud835\ude73", "\ud835\ude74", "\ud835\ude75", "\ud835\ude76", "\ud835\ude77",
                "\ud835\ude78", "\ud835\ude79", "\ud835\ude7a", "\ud835\ude7b", "\ud835\ude7c", "\ud835\ude7d",
                "\ud835\ude7e", "\ud835\ude7f", "\ud835\ude80", "\ud835\ude81", "\ud835\ude82", "\ud835\ude83",
                "\ud835\ude84", "\ud835\ude85", "\ud835\ude86", "\ud835\ude87", "\ud835\ude88", "\ud835\ude89",
                "\ud835\udff6", "\ud835\udff7", "\ud835\udff8", "\ud835\udff9", "\ud835\udffa", "\ud835\udffb",
                "\ud835\udffc", "\ud835\udffd", "\ud835\udffe", "\ud835\udfff"});
        CustomFont monospace = new CustomFont("monospace", "Monospace", 0, monospaceChars, false, true, 0.0f, 84, null);
        // Lowercase slots start at 0xDC1A, uppercase slots at 0xDC00 and digits at 0xDFCE, each
        // entry behind the high surrogate 0xD835. There are 62 entries, matching the true sixth
        // argument below.
        List serifChars = CollectionsKt.listOf(new String[]{"\ud835\udc1a", "\ud835\udc1b", "\ud835\udc1c", "\ud835\udc1d",
                "\ud835\udc1e", "\ud835\udc1f", "\ud835\udc20", "\ud835\udc21", "\ud835\udc22", "\ud835\udc23",
                "\ud835\udc24", "\ud835\udc25", "\ud835\udc26", "\ud835\udc27", "\ud835\udc28", "\ud835\udc29",
                "\ud835\udc2a", "\ud835\udc2b", "\ud835\udc2c", "\ud835\udc2d", "\ud835\udc2e", "\ud835\udc2f",
                "\ud835\udc30", "\ud835\udc31", "\ud835\udc32", "\ud835\udc33", "\ud835\udc00", "\ud835\udc01",
                "\ud835\udc02", "\ud835\udc03", "\ud835\udc04", "\ud835\udc05", "\ud835\udc06", "\ud835\udc07",
                "\ud835\udc08", "\ud835\udc09", "\ud835\udc0a", "\ud835\udc0b", "\ud835\udc0c", "\ud835\udc0d",
                "\ud835\udc0e", "\ud835\udc0f", "\ud835\udc10", "\ud835\udc11", "\ud835\udc12", "\ud835\udc13",
                "\ud835\udc14", "\ud835\udc15", "\ud835\udc16", "\ud835\udc17", "\ud835\udc18", "\ud835\udc19",
                "\ud835\udfce", "\ud835\udfcf", "\ud835\udfd0", "\ud835\udfd1", "\ud835\udfd2", "\ud835\udfd3",
                "\ud835\udfd4", "\ud835\udfd5", "\ud835\udfd6", "\ud835\udfd7"});
        CustomFont serif = new CustomFont("serif", " Serif ", 0, serifChars, false, true, 0.0f, 84, null);
        // Each entry is a surrogate pair followed by U+200C, so it is three chars long. The 26
        // distinct entries appear twice, which makes slot 0 equal to slot 26. There is no digit
        // block.
        List buttonsChars = CollectionsKt.listOf(new String[]{"\ud83c\udde6\u200c", "\ud83c\udde7\u200c", "\ud83c\udde8\u200c",
                "\ud83c\udde9\u200c", "\ud83c\uddea\u200c", "\ud83c\uddeb\u200c", "\ud83c\uddec\u200c",
                "\ud83c\udded\u200c", "\ud83c\uddee\u200c", "\ud83c\uddef\u200c", "\ud83c\uddf0\u200c",
                "\ud83c\uddf1\u200c", "\ud83c\uddf2\u200c", "\ud83c\uddf3\u200c", "\ud83c\uddf4\u200c",
                "\ud83c\uddf5\u200c", "\ud83c\uddf6\u200c", "\ud83c\uddf7\u200c", "\ud83c\uddf8\u200c",
                "\ud83c\uddf9\u200c", "\ud83c\uddfa\u200c", "\ud83c\uddfb\u200c", "\ud83c\uddfc\u200c",
                "\ud83c\uddfd\u200c", "\ud83c\uddfe\u200c", "\ud83c\uddff\u200c", "\ud83c\udde6\u200c",
                "\ud83c\udde7\u200c", "\ud83c\udde8\u200c", "\ud83c\udde9\u200c", "\ud83c\uddea\u200c",
                "\ud83c\uddeb\u200c", "\ud83c\uddec\u200c", "\ud83c\udded\u200c", "\ud83c\uddee\u200c",
                "\ud83c\uddef\u200c", "\ud83c\uddf0\u200c", "\ud83c\uddf1\u200c", "\ud83c\uddf2\u200c",
                "\ud83c\uddf3\u200c", "\ud83c\uddf4\u200c", "\ud83c\uddf5\u200c", "\ud83c\uddf6\u200c",
                "\ud83c\uddf7\u200c", "\ud83c\uddf8\u200c", "\ud83c\uddf9\u200c", "\ud83c\uddfa\u200c",
                "\ud83c\uddfb\u200c", "\ud83c\uddfc\u200c", "\ud83c\uddfd\u200c", "\ud83c\uddfe\u200c",
                "\ud83c\uddff\u200c"});
        // 8204 is 0x200C, the same code unit appended to every entry in buttonsChars. buttons is
        // one of the constructions that pass true as the fifth argument.
        CustomFont buttons = new CustomFont("buttons", "Buttons", 8204, buttonsChars, true, false, 0.0f, 96, null);
        // Holds 62 entries whose two letter halves repeat. The entries come from several Unicode
        // blocks, so their code values do not rise in step with the slot index the way bold's do.
        List highChars = CollectionsKt.listOf(new String[]{"\u1d43", "\u1d47", "\u1d9c", "\u1d48", "\u1d49", "\u1da0", "\u1d4d",
                "\u02b0", "\u2071", "\u02b2", "\u1d4f", "\u02e1", "\u1d50", "\u207f", "\u1d52", "\u1d56", "\u1d60",
                "\u02b3", "\u02e2", "\u1d57", "\u1d58", "\u1d5b", "\u02b7", "\u02e3", "\u02b8", "\u1dbb", "\u1d43",
                "\u1d47", "\u1d9c", "\u1d48", "\u1d49", "\u1da0", "\u1d4d", "\u02b0", "\u2071", "\u02b2", "\u1d4f",
                "\u02e1", "\u1d50", "\u207f", "\u1d52", "\u1d56", "\u1d60", "\u02b3", "\u02e2", "\u1d57", "\u1d58",
                "\u1d5b", "\u02b7", "\u02e3", "\u02b8", "\u1dbb", "\u2070", "\u00b9", "\u00b2", "\u00b3", "\u2074",
                "\u2075", "\u2076", "\u2077", "\u2078", "\u2079"});
        CustomFont high = new CustomFont("high", "High", 0, highChars, false, true, 0.0f, 84, null);
        // Lowercase slots run from 0xDD86 to 0xDD9F and uppercase slots from 0xDD6C to 0xDD85, 52
        // entries in all.
        CustomFont medieval = new CustomFont("medieval", "Medieval", 0,
                CollectionsKt.listOf(new String[]{"\ud835\udd86", "\ud835\udd87", "\ud835\udd88", "\ud835\udd89", "\ud835\udd8a",
                "\ud835\udd8b", "\ud835\udd8c", "\ud835\udd8d", "\ud835\udd8e", "\ud835\udd8f", "\ud835\udd90",
                "\ud835\udd91", "\ud835\udd92", "\ud835\udd93", "\ud835\udd94", "\ud835\udd95", "\ud835\udd96",
                "\ud835\udd97", "\ud835\udd98", "\ud835\udd99", "\ud835\udd9a", "\ud835\udd9b", "\ud835\udd9c",
                "\ud835\udd9d", "\ud835\udd9e", "\ud835\udd9f", "\ud835\udd6c", "\ud835\udd6d", "\ud835\udd6e",
                "\ud835\udd6f", "\ud835\udd70", "\ud835\udd71", "\ud835\udd72", "\ud835\udd73", "\ud835\udd74",
                "\ud835\udd75", "\ud835\udd76", "\ud835\udd77", "\ud835\udd78", "\ud835\udd79", "\ud835\udd7a",
                "\ud835\udd7b", "\ud835\udd7c", "\ud835\udd7d", "\ud835\udd7e", "\ud835\udd7f", "\ud835\udd80",
                "\ud835\udd81", "\ud835\udd82", "\ud835\udd83", "\ud835\udd84", "\ud835\udd85"}), false, false, 0.0f,
                116, null);
        // 65038 is 0xFE0E, the code unit that ends every entry in this table. Unlike buttons, the
        // fifth argument here is false, so a nonzero third argument does not by itself come with
        // true in the fifth.
        CustomFont gummy = new CustomFont("gummy", "Gummy", 65038,
                CollectionsKt.listOf(new String[]{"\ud83c\udd70\ufe0e", "\ud83c\udd71\ufe0e", "\ud83c\udd72\ufe0e",
                "\ud83c\udd73\ufe0e", "\ud83c\udd74\ufe0e", "\ud83c\udd75\ufe0e", "\ud83c\udd76\ufe0e",
                "\ud83c\udd77\ufe0e", "\ud83c\udd78\ufe0e", "\ud83c\udd79\ufe0e", "\ud83c\udd7a\ufe0e",
                "\ud83c\udd7b\ufe0e", "\ud83c\udd7c\ufe0e", "\ud83c\udd7d\ufe0e", "\ud83c\udd7e\ufe0e",
                "\ud83c\udd7f\ufe0e", "\ud83c\udd80\ufe0e", "\ud83c\udd81\ufe0e", "\ud83c\udd82\ufe0e",
                "\ud83c\udd83\ufe0e", "\ud83c\udd84\ufe0e", "\ud83c\udd85\ufe0e", "\ud83c\udd86\ufe0e",
                "\ud83c\udd87\ufe0e", "\ud83c\udd88\ufe0e", "\ud83c\udd89\ufe0e", "\ud83c\udd70\ufe0e",
                "\ud83c\udd71\ufe0e", "\ud83c\udd72\ufe0e", "\ud83c\udd73\ufe0e", "\ud83c\udd74\ufe0e",
                "\ud83c\udd75\ufe0e", "\ud83c\udd76\ufe0e", "\ud83c\udd77\ufe0e", "\ud83c\udd78\ufe0e",
                "\ud83c\udd79\ufe0e", "\ud83c\udd7a\ufe0e", "\ud83c\udd7b\ufe0e", "\ud83c\udd7c\ufe0e",
                "\ud83c\udd7d\ufe0e", "\ud83c\udd7e\ufe0e", "\ud83c\udd7f\ufe0e", "\ud83c\udd80\ufe0e",
                "\ud83c\udd81\ufe0e", "\ud83c\udd82\ufe0e", "\ud83c\udd83\ufe0e", "\ud83c\udd84\ufe0e",
                "\ud83c\udd85\ufe0e", "\ud83c\udd86\ufe0e", "\ud83c\udd87\ufe0e", "\ud83c\udd88\ufe0e",
                "\ud83c\udd89\ufe0e"}), false, false, 0.0f, 112, null);
        // Plain letters keep their own slots: "f" at 5, "g" at 6, "q" at 16 and "z" at 25, which
        // matches the a-to-z order. The second half copies the first.
        CustomFont lilac = new CustomFont("lilac", "Lilac", 0,
                CollectionsKt.listOf(new String[]{"\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "f", "g", "\u043d", "\u03b9",
                "\u029d", "\u043a", "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442",
                "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z", "\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454",
                "f", "g", "\u043d", "\u03b9", "\u029d", "\u043a", "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q",
                "\u044f", "\u0455", "\u0442", "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z"}), false, false,
                0.0f, 116, null);
        // Left unassigned here and set inside the tolstoy constructor call. Java's
        // definite-assignment rule needs that assignment to come before alien reads the variable,
        // so tolstoy must stay above alien.
        float defaultScale;
        // Reuses entries from two earlier tables at the same slots: slots 8, 9 and 19 equal
        // written's, and slots 10, 16, 17 and 18 equal italic's. The seventh argument both passes
        // SCALE_DEFAULT and stores it in defaultScale.
        CustomFont tolstoy = new CustomFont("tolstoy", "Tolstoy", 0,
                CollectionsKt.listOf(new String[]{"\uaa96", "\u1947", "\u1974", "\u1994", "\uaac0", "\u183b", "\u19c1", "\uaadd",
                "\ud835\udcf2", "\ud835\udcf3", "\ud835\ude2c", "\uaab6", "\uaa91", "\uaa80", "\uaaae", "\u03c1",
                "\ud835\ude32", "\ud835\ude33", "\ud835\ude34", "\ud835\udcfd", "\uaa8a", "\uaa9c", "\u1b59", "\u194a",
                "\uaa97", "\u0240", "\uaa96", "\u1947", "\u1974", "\u1994", "\uaac0", "\u183b", "\u19c1", "\uaadd",
                "\ud835\udcf2", "\ud835\udcf3", "\ud835\ude2c", "\uaab6", "\uaa91", "\uaa80", "\uaaae", "\u03c1",
                "\ud835\ude32", "\ud835\ude33", "\ud835\ude34", "\ud835\udcfd", "\uaa8a", "\uaa9c", "\u1b59", "\u194a",
                "\uaa97", "\u0240"}), false, false, defaultScale = SeekBarSetting.SCALE_DEFAULT, 52, null);
        // Each entry is a plain letter or digit followed by U+0336. The base character is
        // readable, so the order a to z, A to Z, 0 to 9 can be read directly from the list.
        List strikeThroughChars = CollectionsKt.listOf(new String[]{"a\u0336", "b\u0336", "c\u0336", "d\u0336", "e\u0336", "f\u0336", "g\u0336",
                "h\u0336", "i\u0336", "j\u0336", "k\u0336", "l\u0336", "m\u0336", "n\u0336", "o\u0336", "p\u0336",
                "q\u0336", "r\u0336", "s\u0336", "t\u0336", "u\u0336", "v\u0336", "w\u0336", "x\u0336", "y\u0336",
                "z\u0336", "A\u0336", "B\u0336", "C\u0336", "D\u0336", "E\u0336", "F\u0336", "G\u0336", "H\u0336",
                "I\u0336", "J\u0336", "K\u0336", "L\u0336", "M\u0336", "N\u0336", "O\u0336", "P\u0336", "Q\u0336",
                "R\u0336", "S\u0336", "T\u0336", "U\u0336", "V\u0336", "W\u0336", "X\u0336", "Y\u0336", "Z\u0336",
                "0\u0336", "1\u0336", "2\u0336", "3\u0336", "4\u0336", "5\u0336", "6\u0336", "7\u0336", "8\u0336",
                "9\u0336"});
        // 822 is 0x0336, the mark appended to each entry. The fifth and sixth arguments are both
        // true, as in the other combining-mark tables.
        CustomFont strikeThrough = new CustomFont("strike_through", "Strike through", 822, strikeThroughChars, true, true, 0.0f, 64, null);
        // Low surrogates run from 0xDD30 to 0xDD49 for slots 0 to 25 and repeat for slots 26 to
        // 51, so the output does not keep letter case.
        CustomFont philosophy = new CustomFont("philosophy", "Philosophy", 0,
                CollectionsKt.listOf(new String[]{"\ud83c\udd30", "\ud83c\udd31", "\ud83c\udd32", "\ud83c\udd33", "\ud83c\udd34",
                "\ud83c\udd35", "\ud83c\udd36", "\ud83c\udd37", "\ud83c\udd38", "\ud83c\udd39", "\ud83c\udd3a",
                "\ud83c\udd3b", "\ud83c\udd3c", "\ud83c\udd3d", "\ud83c\udd3e", "\ud83c\udd3f", "\ud83c\udd40",
                "\ud83c\udd41", "\ud83c\udd42", "\ud83c\udd43", "\ud83c\udd44", "\ud83c\udd45", "\ud83c\udd46",
                "\ud83c\udd47", "\ud83c\udd48", "\ud83c\udd49", "\ud83c\udd30", "\ud83c\udd31", "\ud83c\udd32",
                "\ud83c\udd33", "\ud83c\udd34", "\ud83c\udd35", "\ud83c\udd36", "\ud83c\udd37", "\ud83c\udd38",
                "\ud83c\udd39", "\ud83c\udd3a", "\ud83c\udd3b", "\ud83c\udd3c", "\ud83c\udd3d", "\ud83c\udd3e",
                "\ud83c\udd3f", "\ud83c\udd40", "\ud83c\udd41", "\ud83c\udd42", "\ud83c\udd43", "\ud83c\udd44",
                "\ud83c\udd45", "\ud83c\udd46", "\ud83c\udd47", "\ud83c\udd48", "\ud83c\udd49"}), false, false, 0.0f,
                116, null);
        // Same shape as gummy: a run from 0xDD50 to 0xDD69 used twice, with every entry ending in
        // 0xFE0E, the code unit that 65038 equals.
        CustomFont greenish = new CustomFont("greenish", "Greenish", 65038,
                CollectionsKt.listOf(new String[]{"\ud83c\udd50\ufe0e", "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e",
                "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e", "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e",
                "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e", "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e",
                "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e", "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e",
                "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e", "\ud83c\udd61\ufe0e", "\ud83c\udd62\ufe0e",
                "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e", "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e",
                "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e", "\ud83c\udd69\ufe0e", "\ud83c\udd50\ufe0e",
                "\ud83c\udd51\ufe0e", "\ud83c\udd52\ufe0e", "\ud83c\udd53\ufe0e", "\ud83c\udd54\ufe0e",
                "\ud83c\udd55\ufe0e", "\ud83c\udd56\ufe0e", "\ud83c\udd57\ufe0e", "\ud83c\udd58\ufe0e",
                "\ud83c\udd59\ufe0e", "\ud83c\udd5a\ufe0e", "\ud83c\udd5b\ufe0e", "\ud83c\udd5c\ufe0e",
                "\ud83c\udd5d\ufe0e", "\ud83c\udd5e\ufe0e", "\ud83c\udd5f\ufe0e", "\ud83c\udd60\ufe0e",
                "\ud83c\udd61\ufe0e", "\ud83c\udd62\ufe0e", "\ud83c\udd63\ufe0e", "\ud83c\udd64\ufe0e",
                "\ud83c\udd65\ufe0e", "\ud83c\udd66\ufe0e", "\ud83c\udd67\ufe0e", "\ud83c\udd68\ufe0e",
                "\ud83c\udd69\ufe0e"}), false, false, 0.0f, 112, null);
        // Each entry is a base letter or digit followed by U+0324. 804, passed below, is 0x0324.
        List roadsideChars = CollectionsKt.listOf(new String[]{"a\u0324", "b\u0324", "c\u0324", "d\u0324", "e\u0324", "f\u0324", "g\u0324",
                "h\u0324", "i\u0324", "j\u0324", "k\u0324", "l\u0324", "m\u0324", "n\u0324", "o\u0324", "p\u0324",
                "q\u0324", "r\u0324", "s\u0324", "t\u0324", "u\u0324", "v\u0324", "w\u0324", "x\u0324", "y\u0324",
                "z\u0324", "A\u0324", "B\u0324", "C\u0324", "D\u0324", "E\u0324", "F\u0324", "G\u0324", "H\u0324",
                "I\u0324", "J\u0324", "K\u0324", "L\u0324", "M\u0324", "N\u0324", "O\u0324", "P\u0324", "Q\u0324",
                "R\u0324", "S\u0324", "T\u0324", "U\u0324", "V\u0324", "W\u0324", "X\u0324", "Y\u0324", "Z\u0324",
                "0\u0324", "1\u0324", "2\u0324", "3\u0324", "4\u0324", "5\u0324", "6\u0324", "7\u0324", "8\u0324",
                "9\u0324"});
        // Passes the same third-argument rule, the same true, true flags and the same trailing int
        // 64 as strike_through, underline, water and fun_eye.
        CustomFont roadside = new CustomFont("roadside", "Roadside", 804, roadsideChars, true, true, 0.0f, 64, null);
        // Most slots hold the plain letter itself. Only slots 0, 1, 4, 8, 14, 18, 23 and 24 carry
        // a substitute, and the second half repeats the first.
        CustomFont beethoven = new CustomFont("beethoven", "Beethoven", 0,
                CollectionsKt.listOf(new String[]{"\u03b1", "\u0432", "c", "d", "\u0454", "f", "g", "h", "\u00ed", "j", "k", "l",
                "m", "n", "\u03c3", "p", "q", "r", "\u0455", "t", "u", "v", "w", "\u0445", "\u0447", "z", "\u03b1",
                "\u0432", "c", "d", "\u0454", "f", "g", "h", "\u00ed", "j", "k", "l", "m", "n", "\u03c3", "p", "q", "r",
                "\u0455", "t", "u", "v", "w", "\u0445", "\u0447", "z"}), false, false, 0.0f, 116, null);
        // Has 62 entries that mix single BMP characters of length 1 with surrogate pairs of length
        // 2. Slots 0 and 1 equal gummy's slots 0 and 1 without the trailing 0xFE0E, and the two
        // letter halves repeat.
        List dynamoChars = CollectionsKt.listOf(new String[]{"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf49", "\ud83d\udc4c",
                "\ud83d\udce7", "\ud83c\udf8f", "\u2761", "\u2653", "\ud83d\udccd", "\ud83c\udfb7", "\ud83c\udf8b",
                "\ud83d\udc62", "\u24c2", "\ud83c\udfb5", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae", "\u26a1",
                "\ud83c\udf34", "\u26ce", "\u2648", "\ud83d\udc50", "\u274c", "\ud83c\udf31", "\ud83c\udf43",
                "\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf49", "\ud83d\udc4c", "\ud83d\udce7", "\ud83c\udf8f",
                "\u2761", "\u2653", "\ud83d\udccd", "\ud83c\udfb7", "\ud83c\udf8b", "\ud83d\udc62", "\u24c2",
                "\ud83c\udfb5", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae", "\u26a1", "\ud83c\udf34", "\u26ce",
                "\u2648", "\ud83d\udc50", "\u274c", "\ud83c\udf31", "\ud83c\udf43", "\ud83c\udf69", "\u2755",
                "\ud83d\udc0d", "\ud83e\udd49", "\ud83d\udcba", "\ud83d\udcb2", "\ud83e\ude9d", "\ud83c\udfb0",
                "\ud83c\udfb1", "\ud83d\udd58"});
        CustomFont dynamo = new CustomFont("dynamo", "Dynamo", 0, dynamoChars, false, true, 0.0f, 84, null);
        // Each entry is a base letter or digit followed by U+20E0. 8416, passed below, is 0x20E0.
        List breaksChars = CollectionsKt.listOf(new String[]{"a\u20e0", "b\u20e0", "c\u20e0", "d\u20e0", "e\u20e0", "f\u20e0", "g\u20e0",
                "h\u20e0", "i\u20e0", "j\u20e0", "k\u20e0", "l\u20e0", "m\u20e0", "n\u20e0", "o\u20e0", "p\u20e0",
                "q\u20e0", "r\u20e0", "s\u20e0", "t\u20e0", "u\u20e0", "v\u20e0", "w\u20e0", "x\u20e0", "y\u20e0",
                "z\u20e0", "A\u20e0", "B\u20e0", "C\u20e0", "D\u20e0", "E\u20e0", "F\u20e0", "G\u20e0", "H\u20e0",
                "I\u20e0", "J\u20e0", "K\u20e0", "L\u20e0", "M\u20e0", "N\u20e0", "O\u20e0", "P\u20e0", "Q\u20e0",
                "R\u20e0", "S\u20e0", "T\u20e0", "U\u20e0", "V\u20e0", "W\u20e0", "X\u20e0", "Y\u20e0", "Z\u20e0",
                "0\u20e0", "1\u20e0", "2\u20e0", "3\u20e0", "4\u20e0", "5\u20e0", "6\u20e0", "7\u20e0", "8\u20e0",
                "9\u20e0"});
        // The only style built with seven arguments and no trailing int and null. It is also the
        // only one that passes SeekBarSetting.SCALE_SMALL; the others pass 0.0f or defaultScale.
        CustomFont breaks = new CustomFont("breaks", "Breaks", 8416, breaksChars, true, true, SeekBarSetting.SCALE_SMALL);
        // Lowercase slots start at 0x24D0 and uppercase slots at 0x24B6. The digit block starts at
        // 0x24EA and continues from 0x2460, and every entry ends in 0xFE0E.
        List bluishChars = CollectionsKt.listOf(new String[]{"\u24d0\ufe0e", "\u24d1\ufe0e", "\u24d2\ufe0e", "\u24d3\ufe0e",
                "\u24d4\ufe0e", "\u24d5\ufe0e", "\u24d6\ufe0e", "\u24d7\ufe0e", "\u24d8\ufe0e", "\u24d9\ufe0e",
                "\u24da\ufe0e", "\u24db\ufe0e", "\u24dc\ufe0e", "\u24dd\ufe0e", "\u24de\ufe0e", "\u24df\ufe0e",
                "\u24e0\ufe0e", "\u24e1\ufe0e", "\u24e2\ufe0e", "\u24e3\ufe0e", "\u24e4\ufe0e", "\u24e5\ufe0e",
                "\u24e6\ufe0e", "\u24e7\ufe0e", "\u24e8\ufe0e", "\u24e9\ufe0e", "\u24b6\ufe0e", "\u24b7\ufe0e",
                "\u24b8\ufe0e", "\u24b9\ufe0e", "\u24ba\ufe0e", "\u24bb\ufe0e", "\u24bc\ufe0e", "\u24bd\ufe0e",
                "\u24be\ufe0e", "\u24bf\ufe0e", "\u24c0\ufe0e", "\u24c1\ufe0e", "\u24c2\ufe0e", "\u24c3\ufe0e",
                "\u24c4\ufe0e", "\u24c5\ufe0e", "\u24c6\ufe0e", "\u24c7\ufe0e", "\u24c8\ufe0e", "\u24c9\ufe0e",
                "\u24ca\ufe0e", "\u24cb\ufe0e", "\u24cc\ufe0e", "\u24cd\ufe0e", "\u24ce\ufe0e", "\u24cf\ufe0e",
                "\u24ea\ufe0e", "\u2460\ufe0e", "\u2461\ufe0e", "\u2462\ufe0e", "\u2463\ufe0e", "\u2464\ufe0e",
                "\u2465\ufe0e", "\u2466\ufe0e", "\u2467\ufe0e", "\u2468\ufe0e"});
        CustomFont bluish = new CustomFont("bluish", "Bluish", 65038, bluishChars, false, true, 0.0f, 80, null);
        // Uppercase Latin letters fill some lowercase slots: "E" at 4, "G" at 6 and "I" at 8. The
        // digit block starts with plain "0" and "1" at slots 52 and 53, and the last entry equals
        // the one in slot 16.
        List claireChars = CollectionsKt.listOf(new String[]{"\u15e9", "\u15f7", "\u1455", "\u15ea", "E", "\u15b4", "G", "\u157c", "I",
                "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u1515", "T", "\u144c",
                "\u142f", "\u15ef", "\u166d", "Y", "\u1614", "\u15e9", "\u15f7", "\u1455", "\u15ea", "E", "\u15b4", "G",
                "\u157c", "I", "\u148d", "K", "\u14aa", "\u15f0", "\u144e", "O", "\u146d", "\u146b", "\u1587", "\u1515",
                "T", "\u144c", "\u142f", "\u15ef", "\u166d", "Y", "\u1614", "0", "1", "\u14bf", "\u15f1", "\u1526",
                "\u15ba", "\u1472", "\u14a3", "\u1600", "\u146b"});
        CustomFont claire = new CustomFont("claire", "Claire", 0, claireChars, false, true, 0.0f, 84, null);
        // Each entry is a base letter or digit followed by U+0332. 818, passed below, is 0x0332.
        List underlineChars = CollectionsKt.listOf(new String[]{"a\u0332", "b\u0332", "c\u0332", "d\u0332", "e\u0332", "f\u0332", "g\u0332",
                "h\u0332", "i\u0332", "j\u0332", "k\u0332", "l\u0332", "m\u0332", "n\u0332", "o\u0332", "p\u0332",
                "q\u0332", "r\u0332", "s\u0332", "t\u0332", "u\u0332", "v\u0332", "w\u0332", "x\u0332", "y\u0332",
                "z\u0332", "A\u0332", "B\u0332", "C\u0332", "D\u0332", "E\u0332", "F\u0332", "G\u0332", "H\u0332",
                "I\u0332", "J\u0332", "K\u0332", "L\u0332", "M\u0332", "N\u0332", "O\u0332", "P\u0332", "Q\u0332",
                "R\u0332", "S\u0332", "T\u0332", "U\u0332", "V\u0332", "W\u0332", "X\u0332", "Y\u0332", "Z\u0332",
                "0\u0332", "1\u0332", "2\u0332", "3\u0332", "4\u0332", "5\u0332", "6\u0332", "7\u0332", "8\u0332",
                "9\u0332"});
        CustomFont underline = new CustomFont("underline", "Underline", 818, underlineChars, true, true, 0.0f, 64, null);
        // Plain uppercase letters fill some lowercase slots, such as "C" at 2 and "Z" at 25. The
        // second half repeats the first.
        CustomFont travel = new CustomFont("travel", "Travel", 0,
                CollectionsKt.listOf(new String[]{"\u0414", "\u0411", "C", "D", "\u039e", "F", "G", "H", "I", "J", "\u049c", "L",
                "M", "\u0418", "\u0424", "P", "\uff31", "\u042f", "S", "\u0393", "\u0426", "\u2207", "\u0429", "\u0416",
                "\u0423", "Z", "\u0414", "\u0411", "C", "D", "\u039e", "F", "G", "H", "I", "J", "\u049c", "L", "M",
                "\u0418", "\u0424", "P", "\uff31", "\u042f", "S", "\u0393", "\u0426", "\u2207", "\u0429", "\u0416",
                "\u0423", "Z"}), false, false, 0.0f, 116, null);
        // Slot 0 is a plain "A", and slots 3, 15, 16 and 17 keep "d", "p", "q" and "r".
        CustomFont goddess = new CustomFont("goddess", "Goddess", 0,
                CollectionsKt.listOf(new String[]{"A", "\u0299", "\u0d8b", "d", "\u326b", "\u0192", "\uff27", "\u0127", "\u00cf",
                "\ufedd", "\u0138", "\u3057", "\u0e53", "\u01f8", "\u273f", "p", "q", "r", "\uff04", "\u2020", "u", "v",
                "\u0174", "x", "\u01b4", "z", "A", "\u0299", "\u0d8b", "d", "\u326b", "\u0192", "\uff27", "\u0127",
                "\u00cf", "\ufedd", "\u0138", "\u3057", "\u0e53", "\u01f8", "\u273f", "p", "q", "r", "\uff04", "\u2020",
                "u", "v", "\u0174", "x", "\u01b4", "z"}), false, false, 0.0f, 116, null);
        // Matches alien in every letter slot except two. At slot 5 alien keeps "f", and at slot 23
        // this table keeps "x". alien also adds a digit block.
        CustomFont tomorrow = new CustomFont("tomorrow", "Tomorrow", 0,
                CollectionsKt.listOf(new String[]{"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c",
                "\u0457", "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491",
                "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "x", "\u00a5", "\u1e95", "\u0466", "\u266d", "\u00a2",
                "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a", "\u2113", "\u043c",
                "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "x",
                "\u00a5", "\u1e95"}), false, false, 0.0f, 116, null);
        // The plain letters b, d, g, j, l, m, o, p, q, v, w, y and z keep their own slots. The 52
        // entries have repeating halves.
        CustomFont sukove = new CustomFont("sukove", "Sukove", 0,
                CollectionsKt.listOf(new String[]{"\u0101", "b", "\u00e7", "d", "\u0119", "\u0192", "g", "\u0452", "\u012f", "j",
                "\u0137", "l", "m", "\u014b", "o", "p", "q", "\u0157", "\u015f", "\u0163", "\u0173", "v", "w", "\u04b3",
                "y", "z", "\u0101", "b", "\u00e7", "d", "\u0119", "\u0192", "g", "\u0452", "\u012f", "j", "\u0137", "l",
                "m", "\u014b", "o", "p", "q", "\u0157", "\u015f", "\u0163", "\u0173", "v", "w", "\u04b3", "y", "z"}),
                false, false, 0.0f, 116, null);
        // Every entry is a single BMP character, so each is one char long. The digit block at
        // slots 52 to 61 follows two identical 26-entry halves.
        List mellowChars = CollectionsKt.listOf(new String[]{"\u4e39", "\u4e43", "\u531a", "\u5200", "\u30e2", "\u4e0b", "\u30e0",
                "\u5344", "\u5de5", "\uff2a", "\uff2b", "\u3125", "\u722a", "\u308c", "\u53e3", "\u3117", "\uff31",
                "\u5c3a", "\uff33", "\u5315", "\u222a", "\u2228", "\u5c71", "\u30e1", "\u311a", "\u4e59", "\u4e39",
                "\u4e43", "\u531a", "\u5200", "\u30e2", "\u4e0b", "\u30e0", "\u5344", "\u5de5", "\uff2a", "\uff2b",
                "\u3125", "\u722a", "\u308c", "\u53e3", "\u3117", "\uff31", "\u5c3a", "\uff33", "\u5315", "\u222a",
                "\u2228", "\u5c71", "\u30e1", "\u311a", "\u4e59", "\u3007", "\u4e28", "\u4e4b", "\u31cb", "\u4e29",
                "\u4e02", "\u4e5c", "\u31c7", "\u2ecf", "\u353f"});
        CustomFont mellow = new CustomFont("mellow", "Mellow", 0, mellowChars, false, true, 0.0f, 84, null);
        // For slot i below 26 the entry is 0xFF41 + i, and those entries are reused for slots 26
        // to 51. The digits are 0xFF10 + (i − 52). Every entry is one char.
        List spaciousChars = CollectionsKt.listOf(new String[]{"\uff41", "\uff42", "\uff43", "\uff44", "\uff45", "\uff46", "\uff47",
                "\uff48", "\uff49", "\uff4a", "\uff4b", "\uff4c", "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51",
                "\uff52", "\uff53", "\uff54", "\uff55", "\uff56", "\uff57", "\uff58", "\uff59", "\uff5a", "\uff41",
                "\uff42", "\uff43", "\uff44", "\uff45", "\uff46", "\uff47", "\uff48", "\uff49", "\uff4a", "\uff4b",
                "\uff4c", "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51", "\uff52", "\uff53", "\uff54", "\uff55",
                "\uff56", "\uff57", "\uff58", "\uff59", "\uff5a", "\uff10", "\uff11", "\uff12", "\uff13", "\uff14",
                "\uff15", "\uff16", "\uff17", "\uff18", "\uff19"});
        CustomFont spacious = new CustomFont("spacious", "Spacious", 0, spaciousChars, false, true, 0.0f, 84, null);
        // Each entry is a base letter or digit followed by U+030A. 778, passed below, is 0x030A.
        List waterChars = CollectionsKt.listOf(new String[]{"a\u030a", "b\u030a", "c\u030a", "d\u030a", "e\u030a", "f\u030a", "g\u030a",
                "h\u030a", "i\u030a", "j\u030a", "k\u030a", "l\u030a", "m\u030a", "n\u030a", "o\u030a", "p\u030a",
                "q\u030a", "r\u030a", "s\u030a", "t\u030a", "u\u030a", "v\u030a", "w\u030a", "x\u030a", "y\u030a",
                "z\u030a", "A\u030a", "B\u030a", "C\u030a", "D\u030a", "E\u030a", "F\u030a", "G\u030a", "H\u030a",
                "I\u030a", "J\u030a", "K\u030a", "L\u030a", "M\u030a", "N\u030a", "O\u030a", "P\u030a", "Q\u030a",
                "R\u030a", "S\u030a", "T\u030a", "U\u030a", "V\u030a", "W\u030a", "X\u030a", "Y\u030a", "Z\u030a",
                "0\u030a", "1\u030a", "2\u030a", "3\u030a", "4\u030a", "5\u030a", "6\u030a", "7\u030a", "8\u030a",
                "9\u030a"});
        CustomFont water = new CustomFont("water", "Water", 778, waterChars, true, true, 0.0f, 64, null);
        // Apart from 0x1598 at slots 15 and 41, every entry lies between 0xA000 and 0xA4FF. The
        // second half repeats the first.
        CustomFont homebound = new CustomFont("homebound", "Homebound", 0,
                CollectionsKt.listOf(new String[]{"\ua34f", "\ua303", "\ua3f3", "\ua037", "\ua3c2", "\ua387", "\ua045", "\ua00d",
                "\ua024", "\ua4bb", "\ua018", "\ua492", "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0", "\ua2ea",
                "\ua31a", "\ua4c4", "\ua00e", "\ua4a6", "\ua150", "\ua267", "\ua329", "\ua074", "\ua34f", "\ua303",
                "\ua3f3", "\ua037", "\ua3c2", "\ua387", "\ua045", "\ua00d", "\ua024", "\ua4bb", "\ua018", "\ua492",
                "\ua3ad", "\ua224", "\ua0a6", "\u1598", "\ua1b0", "\ua2ea", "\ua31a", "\ua4c4", "\ua00e", "\ua4a6",
                "\ua150", "\ua267", "\ua329", "\ua074"}), false, false, 0.0f, 116, null);
        // Plain uppercase letters keep many slots, such as "C" at 2 and "G" at 6. The digit block
        // at slots 52 to 61 has the same ten entries as nectar's.
        List sparrowChars = CollectionsKt.listOf(new String[]{"\u0394", "\u03b2", "C", "D", "\u03a3", "\u0492", "G", "H", "I", "J",
                "\u049c", "L", "M", "\u03a0", "\u03a9", "P", "Q", "R", "S", "T", "U", "\u2207", "\u0428", "X", "\u03a8",
                "Z", "\u0394", "\u03b2", "C", "D", "\u03a3", "\u0492", "G", "H", "I", "J", "\u049c", "L", "M", "\u03a0",
                "\u03a9", "P", "Q", "R", "S", "T", "U", "\u2207", "\u0428", "X", "\u03a8", "Z", "\u039f", "\u03b9",
                "\u03b6", "\u03f6", "\u03de", "\u03db", "\u03ec", "\u0393", "\u03b8", "\u03e5"});
        CustomFont sparrow = new CustomFont("sparrow", "Sparrow", 0, sparrowChars, false, true, 0.0f, 84, null);
        // 52 entries with repeating halves. Slot 25 is a plain "z", and the rest are substitutes.
        CustomFont patron = new CustomFont("patron", "Patron", 0,
                CollectionsKt.listOf(new String[]{"\u0e04", "\u0432", "\u03c2", "\u0e54", "\u0454", "\u0493", "\u0e07", "\u0452",
                "\u012b", "\u2669", "\u043a", "\u0e43", "\u0e53", "\u0e01", "\u0e4f", "\u0440", "\u1ee3", "\u0433",
                "\u0e23", "\u04ad", "\u0e21", "\u2174", "\u0e2c", "\u0445", "\u04b1", "z", "\u0e04", "\u0432", "\u03c2",
                "\u0e54", "\u0454", "\u0493", "\u0e07", "\u0452", "\u012b", "\u2669", "\u043a", "\u0e43", "\u0e53",
                "\u0e01", "\u0e4f", "\u0440", "\u1ee3", "\u0433", "\u0e23", "\u04ad", "\u0e21", "\u2174", "\u0e2c",
                "\u0445", "\u04b1", "z"}), false, false, 0.0f, 116, null);
        // A plain "t" stays at slot 19, and an uppercase "X" sits in the lowercase slot 23.
        List nectarChars = CollectionsKt.listOf(new String[]{"\u03b1", "\u0253", "\u0255", "\u03b4", "\u03b5", "\u0192", "\u0261",
                "\u0570", "\u03af", "\u0575", "\u0198", "\u0286", "\u028d", "\u03b7", "\u03c3", "\u0539", "\u0566",
                "\u027e", "\u03c2", "t", "\u0574", "\u0475", "\u03d6", "X", "\u03c8", "\u0540", "\u03b1", "\u0253",
                "\u0255", "\u03b4", "\u03b5", "\u0192", "\u0261", "\u0570", "\u03af", "\u0575", "\u0198", "\u0286",
                "\u028d", "\u03b7", "\u03c3", "\u0539", "\u0566", "\u027e", "\u03c2", "t", "\u0574", "\u0475", "\u03d6",
                "X", "\u03c8", "\u0540", "\u039f", "\u03b9", "\u03b6", "\u03f6", "\u03de", "\u03db", "\u03ec", "\u0393",
                "\u03b8", "\u03e5"});
        CustomFont nectar = new CustomFont("nectar", "Nectar", 0, nectarChars, false, true, 0.0f, 84, null);
        List alienChars = CollectionsKt.listOf(new String[]{"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "f", "\u210a", "\u210c",
                "\u0457", "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491",
                "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u03f0", "\u00a5", "\u1e95", "\u0466", "\u266d",
                "\u00a2", "\u2202", "\u212e", "f", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a", "\u2113", "\u043c",
                "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98",
                "\u03f0", "\u00a5", "\u1e95", "\u047a", "\u0456", "\u2621", "\u0417", "\u04cb", "\u0494", "\u0431",
                "\u2142", "\u0472", "\u2110"});
        // Reads defaultScale, which holds SCALE_DEFAULT only because the tolstoy construction
        // assigned it. alien and tolstoy are the only two styles that pass that value.
        CustomFont alien = new CustomFont("alien", "Alien", 0, alienChars, false, true, defaultScale, 20, null);
        // Slot 8 and its uppercase twin at slot 34 hold "!", a punctuation mark in a letter slot,
        // so mapped text can contain it where a letter stood.
        List trackChars = CollectionsKt.listOf(new String[]{"\u1fb0", "\u266d", "\u1e09", "\u2202", "\u1e19", "\u0284", "\u2761",
                "\u210f", "!", "\u2669", "\u043a", "\u2113", "\u054a", "\u2135", "\u273a", "\u2118", "\u01ed", "\u053b",
                "\u3105", "\u0442", "\u1e73", "\u1e7d", "\u03c9", "\u2718", "\u10c4", "\u2128", "\u1fb0", "\u266d",
                "\u1e09", "\u2202", "\u1e19", "\u0284", "\u2761", "\u210f", "!", "\u2669", "\u043a", "\u2113", "\u054a",
                "\u2135", "\u273a", "\u2118", "\u01ed", "\u053b", "\u3105", "\u0442", "\u1e73", "\u1e7d", "\u03c9",
                "\u2718", "\u10c4", "\u2128", "\u1ff9", "\u1fd6", "\u03b6", "\u1f72", "\u03de", "\u03db", "\u03ec",
                "\u0393", "\u03b8", "\u03e5"});
        CustomFont track = new CustomFont("track", "Track", 0, trackChars, false, true, 0.0f, 84, null);
        // Each entry is a base letter or digit followed by U+033A. 826, passed below, is 0x033A.
        List funEyeChars = CollectionsKt.listOf(new String[]{"a\u033a", "b\u033a", "c\u033a", "d\u033a", "e\u033a", "f\u033a", "g\u033a",
                "h\u033a", "i\u033a", "j\u033a", "k\u033a", "l\u033a", "m\u033a", "n\u033a", "o\u033a", "p\u033a",
                "q\u033a", "r\u033a", "s\u033a", "t\u033a", "u\u033a", "v\u033a", "w\u033a", "x\u033a", "y\u033a",
                "z\u033a", "A\u033a", "B\u033a", "C\u033a", "D\u033a", "E\u033a", "F\u033a", "G\u033a", "H\u033a",
                "I\u033a", "J\u033a", "K\u033a", "L\u033a", "M\u033a", "N\u033a", "O\u033a", "P\u033a", "Q\u033a",
                "R\u033a", "S\u033a", "T\u033a", "U\u033a", "V\u033a", "W\u033a", "X\u033a", "Y\u033a", "Z\u033a",
                "0\u033a", "1\u033a", "2\u033a", "3\u033a", "4\u033a", "5\u033a", "6\u033a", "7\u033a", "8\u033a",
                "9\u033a"});
        CustomFont funEye = new CustomFont("fun_eye", "Fun eye", 826, funEyeChars, true, true, 0.0f, 64, null);
        // Plain letters keep several slots: "f" at 5, "i" at 8, "k" at 10 and "l" at 11. An
        // uppercase "R" fills slot 17.
        List instantChars = CollectionsKt.listOf(new String[]{"\u10a9", "\u10aa", "\u10d4", "\u10db", "\u10de", "f", "\u10ba", "\u10ac",
                "i", "\u10e5", "k", "l", "\u10dd", "\u10b6", "\u10e2", "\u10b2", "\u10ad", "R", "\u10bd", "\u10a0",
                "\u10ae", "V", "w", "\u10ef", "\u10c4", "\u10f0", "\u10a9", "\u10aa", "\u10d4", "\u10db", "\u10de", "f",
                "\u10ba", "\u10ac", "i", "\u10e5", "k", "l", "\u10dd", "\u10b6", "\u10e2", "\u10b2", "\u10ad", "R",
                "\u10bd", "\u10a0", "\u10ae", "V", "w", "\u10ef", "\u10c4", "\u10f0", "\u10ff", "\u1175", "\u10fa",
                "\u10f3", "\u10b9", "\u10bd", "\u10dc", "\u10a4", "\u10f6", "\u10a1"});
        // The order here sets each style's position in the result: written is at index 0, and
        // instant, the only style built inline, is at index 37. Inserting a style shifts every
        // later index by one.
        return CollectionsKt.listOf(new CustomFont[]{written, bold, italic, outline, capital, monospace, serif, buttons, high,
                medieval, gummy, lilac, tolstoy, strikeThrough, philosophy, greenish, roadside, beethoven, dynamo, breaks,
                bluish, claire, underline, travel, goddess, tomorrow, sukove, mellow, spacious, water, homebound, sparrow,
                patron, nectar, alien, track, funEye,
                new CustomFont("instant", "Instant", 0, instantChars, false, true, 0.0f, 84, null)});
    }

    /**
     * Narrows to float before packing, so precision beyond float is lost and magnitudes above
     * Float.MAX_VALUE become infinity. The tag argument 4294967296L is 1L << 32, which sets the
     * tag byte to 1.
     */
    public static final long fromDouble(double d) {
        return withFloatBits(4294967296L, (float) d);
    }

    /**
     * The int-to-float conversion rounds above 2^24. For example, fromInt(16777217) stores the
     * bits of 16777216.0f, the same result as fromInt(16777216).
     */
    public static final long fromInt(int i) {
        return withFloatBits(4294967296L, (float) i);
    }

    // Combines the type bits in j with the raw bits of the float value.
    public static final long withFloatBits(long j, float f) {
        // Masking with 0xFFFFFFFF stops sign extension. -1.0f has raw bits 0xBF800000, a negative
        // int that would widen to 0xFFFFFFFFBF800000 and overwrite the tag byte. Masked, it stays
        // 0xBF800000, and OR with 1L << 32 gives 0x1BF800000. floatToRawIntBits keeps NaN bit
        // patterns as they are.
        long floatToRawIntBits = Float.floatToRawIntBits(f) & 4294967295L;
        long[] textUnitTypes = TextUnitTypes.TYPES;
        // OR merges the two values rather than replacing one with the other. j must therefore have
        // its low 32 bits clear, or they blend with the float bits. fromInt and fromDouble both
        // pass 1L << 32, whose low bits are zero.
        return j | floatToRawIntBits;
    }

    /**
     * Puts the pair for the given axis first. Horizontal keeps min and max width ahead of height;
     * any other orientation, null included, puts the height pair first.
     */
    public static final long orient(long insets, LayoutOrientation orientation) {
        if (orientation == LayoutOrientation.Horizontal) {
            return InsetsPacker.pack(Insets2.getMinWidth(insets), Insets2.getMaxWidth(insets), Insets2.getMinHeight(insets), Insets2.getMaxHeight(insets));
        }
        return InsetsPacker.pack(Insets2.getMinHeight(insets), Insets2.getMaxHeight(insets), Insets2.getMinWidth(insets), Insets2.getMaxWidth(insets));
    }

    @Override
    public String toString() {
        // Switches on the value fixed at construction. Only case 2 is handled, so DEFAULT (mode 3)
        // and every other mode fall through to Object.toString, which gives the class name, '@'
        // and the hex hash code.
        switch (mode) {
            case 2:
                // A fixed string, so every instance with mode 2 prints the same text whatever its
                // identity.
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    // R8 also merged a Play services measurement flag supplier (get(), reading a phenotype flag) into
    // this class; that library keeps its own copy, so it is not repeated here.
}
