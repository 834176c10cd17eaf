package util;

import java.nio.charset.StandardCharsets;

/**
 * Sizes of stored text values, for the app-size report.
 */
public final class TextSizes {

    private TextSizes() {
    }

    /**
     * Bytes the string takes when stored as UTF-8.
     */
    public static long byteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
