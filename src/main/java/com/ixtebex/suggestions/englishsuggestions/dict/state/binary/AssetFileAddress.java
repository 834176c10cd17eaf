/*
 * Immutable value pairing a path with an offset and a length, and rendering the three as one
 * readable string.
 */
package com.ixtebex.suggestions.englishsuggestions.dict.state.binary;

import java.util.Locale;

public final class AssetFileAddress {
    public final String path;
    public final long offset;
    public final long length;

    public AssetFileAddress(final long offset, final long length, final String path) {
        this.path = path;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final String toString() {
        // Locale.ENGLISH keeps the %d numbers in ASCII digits whatever the device locale is.
        return String.format(
                Locale.ENGLISH, "%s (offset=%d, length=%d)",
                path, offset, length);
    }
}
