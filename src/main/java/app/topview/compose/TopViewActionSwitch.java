/*
 * A zero-argument action chosen by $r8$classId: 0 reports a voice click, passing false, to the
 * TopViewController. Any other value opens the link of the sticker currently selected in a
 * StickerMenuDialog's preview controller. Both branches return Unit.
 */
package app.topview.compose;

import android.net.Uri;

import app.keyboard.core.DeviceUtils;
import app.media.MediaItem;
import app.sticker.NetworkStickerItem;
import app.stickers.ui.StickerMenuDialog;
import app.stickers.ui.StickerPreviewController;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TopViewActionSwitch implements Function0 {
  public final int $r8$classId;
  public final Object value;

  public TopViewActionSwitch(int classId, Object obj) {
    this.$r8$classId = classId;
    this.value = obj;
  }

  @Override
  public final Object invoke() {
    StickerPreviewController stickerPreviewController;
    switch ($r8$classId) {
      case 0:
        ((TopViewController) value).onVoiceClicked(false);
        return Unit.INSTANCE;
      default:
        stickerPreviewController = ((StickerMenuDialog) value).listener;
        MediaItem mediaItem = stickerPreviewController.selectedSticker;
        // A null selection or a sticker that is not a NetworkStickerItem fails instanceof, so
        // nothing is opened.
        NetworkStickerItem networkStickerItem = mediaItem instanceof NetworkStickerItem ? (NetworkStickerItem) mediaItem : null;
        if (networkStickerItem != null) {
          // The category name is parsed as a Uri and turned back into a string before it is opened
          // through the controller's themeProvider.
          DeviceUtils.openUrl(stickerPreviewController.themeProvider, Uri.parse(networkStickerItem.categoryName).toString());
        }
        return Unit.INSTANCE;
    }
  }
}
