package app.fonts2

import android.graphics.Paint
import com.ixtebex.settings.SeekBarSetting
import com.google.gson.annotations.SerializedName as c_2
import app.keyboard.core.CodePoints

data class CustomFont(
    @c_2("id")
    val id: String,
    /** Display name of the font */
    @c_2("name")
    val name: String,
    /** Code point modifier of the font, -1 when the font has none */
    @c_2("modifier")
    val modifier: Int = -1,
    /**
     * Explicit replacement strings, looked up by the index from indexOfChar: a,b,…,z, then
     * A,B,…,Z, then 0,…,9 when supportsNumberCustomFont is set. Null leaves text unchanged.
     */
    @c_2("replacementChars") val replacementChars: List<String>?,
    /** Makes canRenderWith return true without checking the glyphs */
    @c_2("skipGlyphCheck") val skipGlyphCheck: Boolean = false,
    /**
     * If a custom font has custom characters for numbers, this flag can be set to true.
     * Default value is false
     */
    @c_2("supportsNumberCustomFont") val supportsNumberCustomFont: Boolean = false,
    @c_2("maxFontSizeMultiplier") val maxFontSizeMultiplier: Float = SeekBarSetting.SCALE_LARGE,
) {
    /**
     * Java form of the default arguments: UnicodeFonts' table passes Kotlin's default mask, where a
     * set bit n means parameter n takes its default (bit 2 modifier, 4 skipGlyphCheck, 5
     * supportsNumberCustomFont, 6 maxFontSizeMultiplier); the last argument is unused.
     */
    constructor(
        id: String,
        name: String,
        modifier: Int,
        replacementChars: List<String>?,
        skipGlyphCheck: Boolean,
        supportsNumberCustomFont: Boolean,
        maxFontSizeMultiplier: Float,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        id,
        name,
        if ((defaultsMask and 4) != 0) -1 else modifier,
        replacementChars,
        if ((defaultsMask and 16) != 0) false else skipGlyphCheck,
        if ((defaultsMask and 32) != 0) false else supportsNumberCustomFont,
        if ((defaultsMask and 64) != 0) SeekBarSetting.SCALE_LARGE else maxFontSizeMultiplier,
    )


    fun getDisplayName(): String = replaceChars(name)

    /**
     * Built at most once, even when several threads ask for it. It is transient, so serializers
     * that honour that skip it.
     */
    @Transient
    val lazyValue =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            buildCharMap(this)
        }

    fun isDefault(): Boolean = id == DEFAULT.id

    /**
     * Maps a..z to 0..25, A..Z to 26..51 and, when enabled, 0..9 to 52..61. For example 'A' (65)
     * gives 26 and '0' (48) gives 52. Any other code point gives null.
     */
    fun indexOfChar(codePoint: Int): Int? =
        when (codePoint) {
            in 97..<123 -> codePoint - 97 // lowercase
            in 65..<91 -> codePoint - 39 // capital
            in 48..<58 -> if (supportsNumberCustomFont) codePoint + 4 else null // numbers
            else -> null
        }

    fun replaceChars(s: String): String {
        val chars: List<String> = this.replacementChars ?: return s
        return buildString {
            for (codePoint in CodePoints.toCodePoints(s)) {
                // A character with no index, or whose index lies past the end of the list, falls
                // back to the code point itself.
                append(indexOfChar(codePoint)?.takeIf { it >= 0 }?.let(chars::getOrNull) ?: String(Character.toChars(codePoint)))
            }
        }
    }

    /**
     * Checks whether paint has a glyph for this font's "A"; always true when skipGlyphCheck is
     * set
     */
    fun canRenderWith(paint: Paint): Boolean {
        // Probes the replacement at index 26 (capital A). Without one, it probes plain "A".
        return if (skipGlyphCheck) return true else paint.hasGlyph(replaceChars("A"))
    }

    companion object {

        private fun buildCharMap(font: CustomFont): HashMap<String, Char> {
            val chars = font.replacementChars
            // Without replacement strings, each letter maps to its capital, so "a" and "A" both
            // give 'A'.
            return if (null == chars) {
                (('a'..'z') + ('A'..'Z')).associateBy(
                        { it.toString() },
                        Char::uppercaseChar
                    ) as HashMap<String, Char>
            } else {
                // Both letter ranges yield capitals: index 3 gives 'D' (3+65) and index 29 gives
                // 'D' (29+39). A later duplicate string overwrites an earlier one, and indices
                // from 62 on are dropped.
                return chars
                    .foldIndexed(
                        initial = HashMap(chars.size),
                        operation = { index, map, str ->
                            when (index) {
                                in 0..<26 -> map[str] = (index + 65).toChar()
                                in 26..<52 -> map[str] = (index + 39).toChar()
                                in 52..<62 ->
                                    if (font.supportsNumberCustomFont)
                                        // Index 52 gives '0' (52-4 = 48).
                                        map[str] = (index - 4).toChar()
                                else -> Unit
                            }
                            return@foldIndexed map
                        }
                    )
            }
        }

        /** Builds font's map from replacement string to plain capital, as lazyValue does. */
        @JvmStatic fun load(font: CustomFont): HashMap<String, Char> = buildCharMap(font)

        /**
         * With no replacement strings, replaceChars returns text unchanged. Skipping the glyph
         * check means it always renders.
         */
        @JvmField val DEFAULT =
            CustomFont(
                id = "default",
                name = "Default",
                modifier = -1,
                replacementChars = null,
                skipGlyphCheck = true,
            )
    }
}
