/*
 * Holds process-wide font state in static fields of a singleton and rewrites text into a font's
 * characters. formatText uses fontOverride when set, otherwise CustomFont.DEFAULT, and returns
 * that font's replaceChars result for the text. FontConfig pairs the available fonts with a list
 * of integer modifiers, and SessionUsage pairs a font name with a keystroke count; both are
 * immutable values with field-based equality. The static fields are plain variables, so every
 * reader sees whatever was last written.
 */
package app.fonts2;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FontStore {

    public static final FontStore INSTANCE = new FontStore();
    /**
     * Starts as FontConfig.DEFAULT, with empty font and modifier lists.
     */
    public static FontConfig fontConfig;
    public static String lastFormattedText;
    public static boolean fontsLoaded;
    public static int modifierCount;
    /**
     * When null, formatText falls back to CustomFont.DEFAULT.
     */
    public static CustomFont fontOverride;

    static {
        fontConfig = FontConfig.DEFAULT;
        lastFormattedText = "";
    }

    public static final class FontConfig {

        public final ImmutableList<CustomFont> fonts;

        public final ImmutableList<Integer> modifiers;

        public static final FontConfig DEFAULT;

        static {
            // One empty persistent list serves as both fields; it is immutable, so the two fields
            // cannot affect each other through it.
            kotlinx.collections.immutable.PersistentList empty = ExtensionsKt.persistentListOf();
            DEFAULT = new FontConfig(empty, empty);
        }

        public FontConfig(ImmutableList<CustomFont> fonts, ImmutableList<Integer> modifiers) {
            fonts.getClass();
            modifiers.getClass();
            this.fonts = fonts;
            this.modifiers = modifiers;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FontConfig)) {
                return false;
            }
            FontConfig fontConfig = (FontConfig) obj;
            return Intrinsics.areEqual(this.fonts, fontConfig.fonts) && Intrinsics.areEqual(this.modifiers, fontConfig.modifiers);
        }

        public int hashCode() {
            return this.modifiers.hashCode() + (this.fonts.hashCode() * 31);
        }

        public String toString() {
            return "FontConfig(fonts=" + this.fonts + ", modifiers=" + this.modifiers + ")";
        }
    }

    public static final class SessionUsage {

        public final String font;
        public final int keystrokes;

        public SessionUsage(String font, int keystrokes) {
            // A null font throws NullPointerException through getClass(); keystrokes may be any
            // int.
            font.getClass();
            this.font = font;
            this.keystrokes = keystrokes;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionUsage)) {
                return false;
            }
            SessionUsage sessionUsage = (SessionUsage) obj;
            return Intrinsics.areEqual(this.font, sessionUsage.font) && this.keystrokes == sessionUsage.keystrokes;
        }

        public int hashCode() {
            return (this.font.hashCode() * 31) + this.keystrokes;
        }

        public String toString() {
            return "SessionUsage(font=" + this.font + ", keystrokes=" + this.keystrokes + ")";
        }
    }

    public static final String formatText(CharSequence text) {
        // A null text throws here; the text is turned into a String before the font rewrites its
        // characters.
        text.getClass();
        CustomFont customFont = fontOverride;
        if (customFont == null) {
            customFont = CustomFont.DEFAULT;
        }
        return customFont.replaceChars(text.toString());
    }
}
