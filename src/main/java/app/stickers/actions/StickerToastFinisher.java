/*
 * Runnable whose only effect is to finish the given sticker-added toast activity.
 */
package app.stickers.actions;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerAddedToastActivity;

public final class StickerToastFinisher implements Runnable {
    public final CustomStickerAddedToastActivity activity;

    public StickerToastFinisher(CustomStickerAddedToastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
