/*
 * Turns the recent-emoji history into emoji items for the RECENT category. It reads the limited
 * recent list and drops any code found in HiddenEmojiStore. It resolves each remaining code with
 * EmojiData.Factory.createResolved and keeps the history order.
 */
package emoji.data;

import android.content.Context;

import com.ixtebex.media.recents.RecentManager;

import app.renvivo.EmojiData;

import java.util.ArrayList;
import java.util.List;

public final class RecentEmojiList {
    public static final ArrayList recentEmojis(Context context, boolean includeVariants) {
        // Throws on a null context before any lookup.
        context.getClass();
        List<String> recentlyUsedLimited = RecentManager.getEmojiInstance(context).getRecentlyUsedLimited();
        recentlyUsedLimited.getClass();
        ArrayList arrayList = new ArrayList();
        for (String str : recentlyUsedLimited) {
            HiddenEmojiStore hiddenEmojiStore = HiddenEmojiStore.Holder.getInstance();
            str.getClass();
            hiddenEmojiStore.getClass();
            if (!hiddenEmojiStore.hiddenEmojis.contains(str)) {
                EmojiData.EmojiCategory emojiCategory = EmojiData.EmojiCategory.RECENT;
                // includeVariants is passed through unchanged for every item.
                arrayList.add(EmojiData.Factory.createResolved(str, emojiCategory, includeVariants));
            }
        }
        return arrayList;
    }
}
