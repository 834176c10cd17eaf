package listeners2;

import android.view.View;

import app.dialog2.DialogType;
import app.stickers.ui.StickerMenuDialog;

/**
 * Kind 1 (the only one the app creates) is the delete/remove row of the sticker more-actions
 * popup, which sits under the third icon of an unavailable network sticker: the preview controller
 * offers the delete confirmation for the selected sticker, then the popup closes, as the share row
 * (StickerShareListener) does. Read from the popup's layout and strings; no other body in the
 * code names the call.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        StickerMenuDialog menu = (StickerMenuDialog) this.target;
        menu.listener.showStickerPopup(view);
        menu.keyboardService.dialogManager.dismiss(DialogType.StickerMoreActionsDialog);
    }
}
