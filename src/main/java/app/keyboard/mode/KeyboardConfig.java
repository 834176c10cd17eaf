package app.keyboard.mode;

import android.content.res.Resources;

import com.ixtebex.R;

/**
 * The characters that end a word (separators) and the ones that join two words into one
 * (connectors, such as the apostrophe), read from the resources of the keyboard's language.
 */
public final class KeyboardConfig {

    public final int[] wordSeparators;
    public final int[] wordConnectors;

    public KeyboardConfig(Resources resources) {
        wordSeparators = codePoints(resources.getString(R.string.symbols_word_separators));
        wordConnectors = codePoints(resources.getString(R.string.symbols_word_connectors));
    }

    private static int[] codePoints(String text) {
        return text.codePoints().sorted().toArray();
    }

    public boolean isWordSeparator(int code) {
        return java.util.Arrays.binarySearch(wordSeparators, code) >= 0;
    }

    public boolean isWordConnector(int code) {
        return java.util.Arrays.binarySearch(wordConnectors, code) >= 0;
    }
}
