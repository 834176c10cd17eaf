/*
 * Click handler for the feedback row in the sticker list. It opens the row's feedback URL using
 * the clicked view's context.
 */
package app.stickers.ui;

import android.view.View;
import app.keyboard.core.DeviceUtils;

public final class StickerActionListener implements View.OnClickListener {
    public final StickerAdapter.StickerListItem.FeedbackButtonItem item;


    public StickerActionListener(StickerAdapter.StickerListItem.FeedbackButtonItem item) {

        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // The URL is read from the item at click time.
        DeviceUtils.openUrl(v.getContext(), this.item.feedbackUrl);

    }
}
