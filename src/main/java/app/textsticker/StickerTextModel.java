/*
 * Pairs sticker text with a font size and uses value equality. toString always reports isEmoji as
 * false.
 */
package app.textsticker;

import kotlin.jvm.internal.Intrinsics;

public final class StickerTextModel {
    public final String text;
    public final float fontSize;

    public StickerTextModel(String text, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    @Override
    public final String toString() {
        return "StickerTextModel(text=" + text + ", fontSize=" + fontSize + ", isEmoji=false)";
    }

    @Override
    public final int hashCode() {
        // 1237 is Boolean.hashCode(false), so it matches the fixed isEmoji=false that toString
        // reports.
        return (Float.floatToIntBits(fontSize) + text.hashCode() * 31) * 31 + 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This agrees
            // with the floatToIntBits value used in hashCode.
            return (obj instanceof StickerTextModel) && Intrinsics.areEqual(text, ((StickerTextModel) obj).text) && Float.compare(fontSize, ((StickerTextModel) obj).fontSize) == 0;
        }
        return true;
    }
}
