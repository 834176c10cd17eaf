/*
 * Carries the result of one check, with a Gson name on each field equal to its Java name, so
 * serialized reports use the same keys. Equality and hashing cover all seven fields, the lists by
 * content.
 */
package emoji4;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * How many emojis of the keyboard's emoji data the device can show: through EmojiCompat and
 * through the emoji font, with the emojis that each cannot show.
 */
public final class EmojiInfo {
    /**
     * Size of the checked collection; in EmojiChecker's results it equals shown plus not-shown for
     * each of the two ways, for example 100 = 97 + 3.
     */
    @SerializedName("inXmlSize")
    private final int inXmlSize;
    @SerializedName("shownSizeEmojiCompat")
    private final int shownSizeEmojiCompat;
    @SerializedName("shownSizeEmojiFont")
    private final int shownSizeEmojiFont;
    /**
     * Equals the size of notShownEmojiCompat in EmojiChecker's results, but the constructor takes
     * both as given.
     */
    @SerializedName("notShownSizeEmojiCompat")
    private final int notShownSizeEmojiCompat;
    @SerializedName("notShownSizeEmojiFont")
    private final int notShownSizeEmojiFont;
    /**
     * Emoji strings in the order the checked collection was walked; a repeated input emoji appears
     * again.
     */
    @SerializedName("notShownEmojiCompat")
    private final List<String> notShownEmojiCompat;
    @SerializedName("notShownEmojiFont")
    private final List<String> notShownEmojiFont;

    /**
     * Keeps the list references passed in, so later changes to those lists show through the
     * getters, equals and hashCode.
     */
    public EmojiInfo(int inXmlSize, int shownSizeEmojiCompat, int shownSizeEmojiFont, int notShownSizeEmojiCompat,
            int notShownSizeEmojiFont, List<String> notShownEmojiCompat, List<String> notShownEmojiFont) {
        this.inXmlSize = inXmlSize;
        this.shownSizeEmojiCompat = shownSizeEmojiCompat;
        this.shownSizeEmojiFont = shownSizeEmojiFont;
        this.notShownSizeEmojiCompat = notShownSizeEmojiCompat;
        this.notShownSizeEmojiFont = notShownSizeEmojiFont;
        this.notShownEmojiCompat = notShownEmojiCompat;
        this.notShownEmojiFont = notShownEmojiFont;
    }

    public int getInXmlSize() { return inXmlSize; }

    public int getShownSizeEmojiCompat() { return shownSizeEmojiCompat; }

    public int getShownSizeEmojiFont() { return shownSizeEmojiFont; }

    public int getNotShownSizeEmojiCompat() { return notShownSizeEmojiCompat; }

    public int getNotShownSizeEmojiFont() { return notShownSizeEmojiFont; }

    public List<String> getNotShownEmojiCompat() { return notShownEmojiCompat; }

    public List<String> getNotShownEmojiFont() { return notShownEmojiFont; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EmojiInfo)) return false;
        EmojiInfo other = (EmojiInfo) obj;
        // Calls equals on this object's lists, so a null list here throws NullPointerException
        // instead of returning false.
        return inXmlSize == other.inXmlSize && shownSizeEmojiCompat == other.shownSizeEmojiCompat
                && shownSizeEmojiFont == other.shownSizeEmojiFont && notShownSizeEmojiCompat == other.notShownSizeEmojiCompat
                && notShownSizeEmojiFont == other.notShownSizeEmojiFont && notShownEmojiCompat.equals(other.notShownEmojiCompat)
                && notShownEmojiFont.equals(other.notShownEmojiFont);
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates null lists and boxes the ints.
        return Objects.hash(inXmlSize, shownSizeEmojiCompat, shownSizeEmojiFont, notShownSizeEmojiCompat,
                notShownSizeEmojiFont, notShownEmojiCompat, notShownEmojiFont);
    }

    @Override
    public String toString() {
        // Writes each list out in full through its own toString.
        return "EmojiInfo(inXmlSize=" + inXmlSize + ", shownSizeEmojiCompat=" + shownSizeEmojiCompat
                + ", shownSizeEmojiFont=" + shownSizeEmojiFont + ", notShownSizeEmojiCompat=" + notShownSizeEmojiCompat
                + ", notShownSizeEmojiFont=" + notShownSizeEmojiFont + ", notShownEmojiCompat=" + notShownEmojiCompat
                + ", notShownEmojiFont=" + notShownEmojiFont + ")";
    }
}
