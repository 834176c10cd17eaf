/*
 * A click listener whose action depends on kind. Kind 0 dismisses the clipboard dialogs, kind 1
 * closes the handwriting speed dialog without saving, and kind 2 opens the sticker search with the
 * default query. Any other kind dismisses a subscription success dialog.
 */
package app.listeners;

import android.view.View;

import app.media.page.MediaSearchPanel;

import com.ixtebex.billing.SubscriptionSuccessDialog;
import com.ixtebex.settings.ui.HandwritingSpeedDialog;
import com.ixtebex.stickers.common.StickerPanel;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((ClipboardDialogController) this.target).repository.dismissDialogs();
                return;
            case 1:
                ((HandwritingSpeedDialog) this.target).dismiss();
                return;
            case 2:
                {
                    StickerPanel panel = (StickerPanel) this.target;
                    // No typed text is read here; the search always starts from
                    // StickerQuery.DEFAULT.
                    panel.stickerLayout.showSearch(app.media.page.SearchQuery.StickerQuery.DEFAULT);
                    return;
                }
            default:
                ((SubscriptionSuccessDialog) this.target).dismiss();
                return;
        }
    }
}
