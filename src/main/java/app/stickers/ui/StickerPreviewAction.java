/*
 * Function that ignores its argument, reports a Failed state for the sticker to the send callback
 * and then resets the preview controller, which closes the preview dialog and clears its
 * selection.
 */
package app.stickers.ui;

import app.media.MediaItem;

public final class StickerPreviewAction implements kotlin.jvm.functions.Function1 {
  public final StickerSendCallback sendCallback;
  public final MediaItem sticker;
  public final StickerPreviewController controller;

  public StickerPreviewAction(
      MediaItem sticker, StickerSendCallback sendCallback, StickerPreviewController controller) {
    this.sendCallback = sendCallback;
    this.sticker = sticker;
    this.controller = controller;
  }

  @Override
  public Object invoke(Object o) {
    StickerSendCallback sendCallback = this.sendCallback;

    StickerSendState.Failed result = new StickerSendState.Failed(sticker);
    sendCallback.accept(result);
    controller.reset();
    return kotlin.Unit.INSTANCE;
  }
}
