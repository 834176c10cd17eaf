/*
 * Callback that removes the given stickers from the recents list, the favourites, or both,
 * depending on their state. For each sticker it also flags the favourites view model that the
 * lists changed and queues its category on the sticker panel. A page whose tab id matches a queued
 * entry reloads on its next attach. After the loop it runs onDone once, passes the source text to
 * IxvoLor.show and dismisses the sticker preview dialog.
 */
package app.stickers.ui;

import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.stickers.common.StickerPanel;
import app.keyboard.core.Callback;
import app.dialog2.DialogType;
import jj.FavouriteStickerStore;
import jj.FavouriteStickersViewModel;
import app.core.ImeService;
import java.util.List;
import kotlin.jvm.functions.Function0;
import app.media.MediaItem;
import app.textsticker.InstantStickerFile;
import ixvolor.IxvoLor;
import app.sticker.whatsapp.WhatsAppStickerUtils;

public final class StickerCommitTask implements Callback {
    public final CharSequence source;
    public final Function0 onDone;
    public final List<MediaItem> stickers;
    public final ImeService context;
    public final StickerPanel categories;

    public StickerCommitTask(List<MediaItem> stickers, Function0 onDone,
                      CharSequence source, ImeService context, StickerPanel categories) {
        this.stickers = stickers;
        this.onDone = onDone;
        this.source = source;
        this.context = context;
        this.categories = categories;

    }

    @Override
    public final void onDone() {
        for (MediaItem sticker : stickers) {

            String category = null;
            // True when the sticker is neither remote nor cached. Such stickers are released and
            // removed from both lists. A remote-only sticker is removed from recents only, and a
            // cached-only one from favourites only.
            boolean isCombinedSticker = !(sticker.isRemote() || sticker.isCached());

            if (isCombinedSticker) sticker.release();

            if (isCombinedSticker || sticker.isRemote()) {
                String stickerUrl = sticker.getTitle();
                // With a null title, the recents removal is skipped and recentsChanged stays
                // unset.
                if (stickerUrl != null) {
                    RecentManager.getStickerInstance(context).removeEntry(stickerUrl);
                    FavouriteStickersViewModel.recentsChanged = true;
                }
            }

            if (isCombinedSticker || sticker.isCached()) {

                FavouriteStickerStore store = FavouriteStickerStore.Holder.getInstance();
                String path = sticker.getTitle();
                if (path != null) {
                    // Favourites are keyed by normalized path, so the title is normalized before
                    // removal. The store is saved after each removal.
                    store.favourites.remove(WhatsAppStickerUtils.normalizePath(path));
                    store.saveFavourites();
                }

                // Unlike the recents flag, this one is set even when the title is null.
                FavouriteStickersViewModel.favouritesChanged = true;
            }

            // The first match wins. Instant sticker files, and ids containing the custom stickers
            // folder path, count as "custom". The "whatsapp" check runs only after both fail, and
            // the matching is case-sensitive.
            if (sticker instanceof InstantStickerFile) {
                category = "custom";
            } else if (kotlin.text.StringsKt.contains(sticker.getId(), "files/custom_stickers", false)) {
                category = "custom";
            } else if (kotlin.text.StringsKt.contains(sticker.getId(), "whatsapp", false)) {
                category = "whatsapp";
            }

            if (category != null) {
                categories.pendingStickers.add(category);
            }
        }

        // Runs once after all stickers are handled, not once per sticker.
        onDone.invoke();
        IxvoLor.show(source.toString());
        context.dialogManager.dismiss(DialogType.StickerPreviewDialog);
    }
}
