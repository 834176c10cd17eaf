/*
 * Holds a diagnostic snapshot as an immutable value: the system fonts that carry emoji, the font
 * providers, and one emoji info object. Gson serializes it under the keys given by
 * @SerializedName. The constructor rejects null for every field, so equals, hashCode and toString
 * call into the fields without null checks.
 */
package app.diagnosticinfo;

import emoji4.EmojiInfo;



import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Diagnostic information about available fonts and font providers. */
public final class FontDiagnosticInfo {

    @SerializedName("fontsInSystemWithEmoji")
    private final List<String> fontsInSystemWithEmoji;

    @SerializedName("providers")
    private final List<FontProviderInfo> providers;

    @SerializedName("emojiInfo")
    private final EmojiInfo emojiInfo;

    /**
     * Each getClass() call throws NullPointerException when its argument is null, so a null list
     * or emoji info fails here rather than later in equals or hashCode.
     */
    public FontDiagnosticInfo(List<String> fontsInSystemWithEmoji,
                              List<FontProviderInfo> providers, EmojiInfo emojiInfo) {
        fontsInSystemWithEmoji.getClass();
        providers.getClass();
        emojiInfo.getClass();
        this.fontsInSystemWithEmoji = fontsInSystemWithEmoji;
        this.providers = providers;
        this.emojiInfo = emojiInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontDiagnosticInfo)) {
            return false;
        }
        FontDiagnosticInfo other = (FontDiagnosticInfo) obj;
        // List.equals compares element by element in order, so the same fonts listed in a
        // different order make the two objects unequal.
        if (!fontsInSystemWithEmoji.equals(other.fontsInSystemWithEmoji)) {
            return false;
        }
        if (!providers.equals(other.providers)) {
            return false;
        }
        if (!emojiInfo.equals(other.emojiInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes as (a*31 + b)*31 + c; for example, hashes 1, 2 and 3
        // give (31 + 2)*31 + 3 = 1026.
        int filtertags = fontsInSystemWithEmoji.hashCode() * 31;
        int filtertags2 = (filtertags + providers.hashCode()) * 31;
        return (filtertags2 + emojiInfo.hashCode());
    }

    @Override
    public final String toString() {
        List list = fontsInSystemWithEmoji;
        List list2 = providers;
        EmojiInfo emojiInfo2 = emojiInfo;
        return "FontDiagnosticInfo(fontsInSystemWithEmoji=" + list + ", providers=" + list2 + ", emojiInfo=" + emojiInfo2 + ")";
    }
}
