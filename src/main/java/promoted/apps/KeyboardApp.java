package promoted.apps;

/**
 * Other keyboard apps the app knows by package: the input method component that the system
 * settings screen highlights, and every package name the app ships under.
 */
public enum KeyboardApp {
    GBOARD("com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME",
            "com.google.android.inputmethod.latin"),
    SWIFTKEY("com.touchtype.swiftkey/com.touchtype.KeyboardService",
            "com.touchtype.swiftkey", "com.touchtype.swiftkey.beta"),
    FACEMOJI("com.facemoji.lite.xiaomi/com.android.inputmethod.latin.LatinIME",
            "com.facemoji.lite.xiaomi", "com.facemoji.lite"),
    EMOJI_FONT_KEYBOARD("com.emoji.keyboard.font/com.android.inputmethod.latin.LatinIME",
            "com.emoji.keyboard.font");

    private final String componentName;
    private final String[] packageNames;

    KeyboardApp(String componentName, String... packageNames) {
        this.componentName = componentName;
        this.packageNames = packageNames;
    }

    /** The flattened input method component, as the input method settings screen keys it. */
    public final String getComponentName() {
        return componentName;
    }

    public final boolean hasPackageName(String packageName) {
        for (String name : packageNames) {
            if (name.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
