package stickers;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyboard.core.ThreadChecks;

import java.io.File;

import kotlin.jvm.functions.Function2;

import app.textsticker.TextStickerFiles;

/**
 * To save the sticker bitmap and deliver the callback on the main thread.
 */
public final class StickerSaveTask implements Runnable {

  public final StickerViewHolder holder;
  public final Bitmap bitmap;
  public final Function2 callback;
  public final int index;

  public StickerSaveTask(
      StickerViewHolder holder,
      Bitmap bitmap,
      Function2 callback,
      int index) {
    this.holder = holder;
    this.bitmap = bitmap;
    this.callback = callback;
    this.index = index;
  }

  /**
   * If saveAsWebp throws, nothing is posted and the callback never runs, but the bitmap is still
   * recycled. Only the file is handed on, so recycling after posting does not affect delivery.
   */
  @Override
  public final void run() {
    try {
      Context context = ((ConstraintLayout) holder.binding.root).getContext();
      File stickerFile = TextStickerFiles.saveAsWebp(context, bitmap);
      // A failed save was already reported and shown: nothing is delivered.
      if (stickerFile == null) {
        return;
      }

      // Running the delivery callback on main thread.
      ThreadChecks.post(new StickerDeliverTask(callback, stickerFile, index));
    } finally {
      // The bitmap is recycled whether saving succeeds or not.
      bitmap.recycle();
    }
  }
}
