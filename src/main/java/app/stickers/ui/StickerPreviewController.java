/*
 * Holds the state of one sticker preview: the selected sticker, any in-flight send, and the list
 * and menu it came from. notifySelected aborts the send, showStickerPopup offers deletion of an
 * unavailable sticker, and reset clears everything and dismisses the preview dialog.
 */
package app.stickers.ui;

import android.view.View;

import com.ixtebex.stickers.common.StickerPanel;
import app.core.ImeService;
import app.dialog2.DialogType;
import app.media.MediaItem;
import app.stickers.send.StickerSender;

import java.util.List;

public final class StickerPreviewController {
  public final ImeService themeProvider;
  public final StickerPanel viewModel;
  public StickerSender mediaSender;
  public MediaItem selectedSticker;
  public List<? extends MediaItem> stickers = kotlin.collections.EmptyList.INSTANCE;
  public StickerMenuDialog stickerMenu;
  public int tabIndex;
  public boolean showRecents;

  public StickerPreviewController(ImeService themeProvider, StickerPanel viewModel) {
    this.themeProvider = themeProvider;
    this.viewModel = viewModel;
  }

  /**
   * Cancels any running send but keeps it referenced, then reports Abort for the selected sticker;
   * nothing is reported when none is selected.
   */
  public void notifySelected(StickerSendCallback sendCallback) {
    if (mediaSender != null) {
      mediaSender.cancel();
    }
    MediaItem sticker = selectedSticker;
    if (sticker != null) {
      sendCallback.accept(new StickerSendState.Abort(sticker));
    }
  }

  public void showStickerPopup(View anchor) {
    MediaItem sticker = selectedSticker;
    // Does nothing unless a sticker is selected and unavailable; the callback handed to the
    // confirmation resets this controller.
    if (sticker != null && sticker.isUnavailable()) {
      viewModel.showDeleteConfirmation(
          anchor,
          () -> { reset(); return kotlin.Unit.INSTANCE; },
          kotlin.collections.CollectionsKt.listOf(sticker),
          themeProvider,
          showRecents);
    }
  }

  public void reset() {
    if (mediaSender != null) {
      mediaSender.cancel();
    }
    mediaSender = null;
    themeProvider.dialogManager.dismiss(DialogType.StickerPreviewDialog);
    selectedSticker = null;
    stickers = kotlin.collections.EmptyList.INSTANCE;
    stickerMenu = null;
  }
}
