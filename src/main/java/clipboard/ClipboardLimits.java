package clipboard;

/**
 * Limits of the keyboard's clipboard, shown on the settings page.
 */
public final class ClipboardLimits {
    /**
     * Copied items kept in the recent clipboard history: ClipboardController trims the history to
     * three copied items before it adds a new one.
     */
    public static final int CLIPBOARD_HISTORY_MAX_SIZE = 4;

    private ClipboardLimits() {
    }
}
