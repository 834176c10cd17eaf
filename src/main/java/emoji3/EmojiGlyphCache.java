/*
 * Answers whether an emoji string can be drawn, memoizing answers in a 100-entry LRU cache keyed
 * by the string. Cached answers are discarded whenever the EmojiCompat load state differs from the
 * one they were computed under. A verified downloaded emoji font makes every answer true without
 * touching the cache. Callers reach one lazily created shared instance through getInstance.
 */
package emoji3;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.emoji2.text.EmojiCompat;

import app.appcontext.AppContextHolder;

import app.logging.CrashLogger;

import app.emoji.EmojiFontDownload;

public final class EmojiGlyphCache {
    public static EmojiGlyphCache instance;
    public final LruCache<String, Boolean> glyphCache = new LruCache<>(100);
    public final Paint paint = new Paint();
    /**
     * Starts at the default state, so the first call under any other state clears the still-empty
     * cache.
     */
    public int compatState = EmojiCompat.LOAD_STATE_DEFAULT;

    public static EmojiGlyphCache getInstance() {
        if (instance == null) {
            instance = new EmojiGlyphCache();
        }
        return instance;
    }

    public final boolean hasGlyph(String emoji) {
        if (EmojiFontDownload.isEmojiFontVerified()) {
            return true;
        }

        // Cached results are only valid for the emoji compat state they were computed in.
        int state = EmojiCompat.get().getLoadState();
        if (state != compatState) {
            compatState = state;
            glyphCache.evictAll();
        }

        Boolean cached = glyphCache.get(emoji);
        if (cached != null) {
            return cached;
        }

        // Negative results are cached too, including those from the logged
        // IndexOutOfBoundsException path.
        boolean supported = checkEmojiSupport(emoji);
        glyphCache.put(emoji, supported);
        return supported;
    }

    public final boolean checkEmojiSupport(String emoji) {
        if (TextUtils.isEmpty(emoji)) {
            // Null or empty strings are reported as unsupported.
            return false;
        }
        // Emoji compat is consulted only when loaded. Any other state falls back to the platform
        // font through Paint.hasGlyph.
        if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            try {
                return EmojiCompat.get().hasEmojiGlyph(emoji);
            } catch (IndexOutOfBoundsException iob) {
                CrashLogger crashLogger = AppContextHolder.crashLogger;
                // The offending string is logged as nonfatal and treated as unsupported instead of
                // propagating the exception.
                crashLogger.logNonfatal(new Exception("Invalid emoji passed to emoji compat : \"" + emoji + "\"", iob));
                return false;
            }
        }
        return paint.hasGlyph(emoji);
    }
}
