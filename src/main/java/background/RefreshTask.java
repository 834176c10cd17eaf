package background;

import android.os.Handler;
import android.os.Looper;

import app.keyboard.core.DeviceUtils;
import app.sticker.whatsapp.CallbackRunner;
import app.sticker.whatsapp.ReceivedStickersState;
import app.sticker.whatsapp.WhatsAppSticker;
import app.sticker.whatsapp.WhatsAppStickerLoader;

import java.util.ArrayList;

/**
 * Background refresh of the received-stickers tab (kind 1): lists the WhatsApp stickers again
 * (through the document tree from Android Q on, from the folder before), drops duplicates, saves
 * the list for the next start, and reports the Loaded state on the main thread.
 */
public final class RefreshTask implements Runnable {
  public final int kind;
  public final Object target;

  public RefreshTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    WhatsAppStickerLoader loader = (WhatsAppStickerLoader) target;
    ArrayList<WhatsAppSticker> stickers =
        DeviceUtils.isAndroidQOrLater()
            ? loader.queryStickers(loader.host)
            : WhatsAppStickerLoader.scanLocalStickers();
    stickers = WhatsAppStickerLoader.dedupe(stickers);
    WhatsAppStickerLoader.saveRecent(stickers);
    loader.model = new ReceivedStickersState.Loaded(stickers);
    loader.refreshPosted = false;
    new Handler(Looper.getMainLooper()).post(new CallbackRunner(loader));
  }
}
