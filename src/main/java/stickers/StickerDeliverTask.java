/*
 * Runnable that wraps a saved sticker file in an InstantStickerFile with fixed flags, then hands
 * it with the sticker's index to the callback on whichever thread runs it.
 */
package stickers;

import java.io.File;

import kotlin.jvm.functions.Function2;

import app.textsticker.InstantStickerFile;

/**
 * Delivers the saved sticker file to the callback.
 */
public final class StickerDeliverTask implements Runnable {

  public final Function2 callback;
  public final File file;
  public final int index;

  public StickerDeliverTask(
      Function2 callback,
      File file,
      int index) {
    this.callback = callback;
    this.file = file;
    this.index = index;
  }

  @Override
  public final void run() {
    InstantStickerFile sticker = new InstantStickerFile(file, false, 0L, false);
    callback.invoke(sticker, index);
  }
}
