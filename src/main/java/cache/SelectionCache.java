package cache;

/**
 * The two cached selections of a keyboard-owned field: KeyboardEditText.setText clears both once
 * the typing controller has the selection after the new text, since the text under them changed.
 */
public final class SelectionCache {
    public static CharSequence primary;
    public static CharSequence secondary;

    private SelectionCache() {
    }
}
