/*
 * Keeps presentationMap as a Kotlin Lazy, so the EmojiPresentationMap initializer runs on first
 * access rather than when the class loads.
 */
package app.renvivo;

import kotlin.Lazy;
import kotlin.LazyKt;

import emoji.data.EmojiPresentationMap;

public final class EmojiComparators {
    public static final Lazy presentationMap;

    static {
        EmojiPresentationMap initializer = new EmojiPresentationMap();
        presentationMap = LazyKt.lazy(initializer);
    }
}
