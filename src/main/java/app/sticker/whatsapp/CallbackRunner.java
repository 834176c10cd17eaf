/*
 * Runnable that passes the loader's model to the loader's page item listener, and does nothing
 * when no listener is set at run time.
 */
package app.sticker.whatsapp;

import app.stickers.ui.StickerPageController;

public final class CallbackRunner implements Runnable {

  public final WhatsAppStickerLoader host;

  public CallbackRunner(WhatsAppStickerLoader host) {
    this.host = host;
  }

  @Override
  public final void run() {
    StickerPageController vm = this.host;
    StickerPageController.ItemListener itemListener = vm.page;
    if (itemListener != null) {
      itemListener.onItemClick(vm.model);
    }
  }
}
