/*
 * Two layout variants, each carrying a numeric value and serialized by Gson under its constant
 * name.
 */
package language.layout;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeyboardLayoutVariant {

    @SerializedName("PRIMARY")
    PRIMARY(0L),

    @SerializedName("ALT_1")
    ALT_1(1L);

    public static final Companion Companion = new Companion();

    private static final EnumEntries<KeyboardLayoutVariant> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final long value;

    KeyboardLayoutVariant(long value) {
        this.value = value;
    }

    /**
     * Scans the entries in order. Any value with no match, such as 2 or -1, falls back to PRIMARY,
     * so this method never returns null and never throws for an unknown value.
     */
    public static final KeyboardLayoutVariant fromValueOrDefault(long value) {
        for (KeyboardLayoutVariant variant : getEntries()) {
            if (variant.getValue() == value) {
                return variant;
            }
        }
        return PRIMARY;
    }

    public static EnumEntries<KeyboardLayoutVariant> getEntries() {
        return ENTRIES;
    }

    public final long getValue() {
        return value;
    }

    public static final class Companion {
    }
}
