package emojicheck;

import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;

import app.emoji.EmojiFontDownload;
import app.renvivo.EmojiData;

import emoji4.EmojiInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Checks which emojis of one category of the keyboard's emoji data the device can show: through
 * EmojiCompat (when it has loaded) and through the emoji font the keyboard draws with.
 */
public final class EmojiChecker {
    private EmojiChecker() {
    }

    public static EmojiInfo checkEmojis(Map<String, EmojiData> emojis) {
        return checkEmojis(emojis.values());
    }

    public static EmojiInfo checkEmojis(Collection<EmojiData> emojis) {
        EmojiCompat compat = null;
        try {
            EmojiCompat instance = EmojiCompat.get();
            if (instance.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) compat = instance;
        } catch (IllegalStateException notConfigured) {
            // EmojiCompat was never set up, so no emoji counts as shown through it.
        }
        TextPaint fontPaint = EmojiFontDownload.INSTANCE.getTextPaint();
        List<String> notShownCompat = new ArrayList<>();
        List<String> notShownFont = new ArrayList<>();
        int shownCompat = 0;
        int shownFont = 0;
        for (EmojiData data : emojis) {
            String emoji = data.head;
            if (compat != null && compat.getEmojiMatch(emoji, Integer.MAX_VALUE) == EmojiCompat.EMOJI_SUPPORTED) {
                shownCompat++;
            } else {
                notShownCompat.add(emoji);
            }
            if (((Paint) fontPaint).hasGlyph(emoji)) {
                shownFont++;
            } else {
                notShownFont.add(emoji);
            }
        }
        return new EmojiInfo(emojis.size(), shownCompat, shownFont, notShownCompat.size(), notShownFont.size(),
                notShownCompat, notShownFont);
    }
}
