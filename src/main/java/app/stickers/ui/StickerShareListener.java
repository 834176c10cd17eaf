/*
 * On click from the sticker menu, opens the selected sticker's URL if it is a network sticker,
 * then always dismisses the more-actions dialog; other sticker types only close the dialog.
 */
package app.stickers.ui;

import android.net.Uri;
import android.view.View;

import app.dialog2.DialogType;
import app.keyboard.core.DeviceUtils;
import app.sticker.NetworkStickerItem;
import app.media.MediaItem;

public final class StickerShareListener implements View.OnClickListener {
  public final StickerMenuDialog menu;

  public StickerShareListener(StickerMenuDialog menu) {
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    StickerMenuDialog menu = this.menu;
    StickerPreviewController listener = menu.listener;
    MediaItem sticker = listener.selectedSticker;
    // A null selection also gives null here, because instanceof is false for null.
    NetworkStickerItem networkSticker =
        sticker instanceof NetworkStickerItem ? (NetworkStickerItem) sticker : null;
    if (networkSticker != null) {
      DeviceUtils.openUrl(
          listener.themeProvider,
          Uri.parse(networkSticker.stickerUrl).toString());
    }
    menu.keyboardService.dialogManager.dismiss(DialogType.StickerMoreActionsDialog);
  }
}
