package stickers;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

import core.AppExecutors;

import kotlin.jvm.functions.Function2;

// View.OnClickListener interface implementation for saving and delivering a text sticker when it is clicked.
public final class StickerClickListener implements View.OnClickListener {
  public final StickerViewHolder holder;
  public final int index;
  public final Function2 callback;

  public StickerClickListener(
      StickerViewHolder holder,
      int index,
      Function2 callback) {
    this.holder = holder;
    this.index = index;
    this.callback = callback;
  }

  /**
   * The bitmap is read on the click thread and saved on the background executor. From there the
   * save task owns the bitmap and recycles it.
   */
  @Override
  public final void onClick(View view) {
    TextStickerCellBinding binding = holder.binding;
    Bitmap bitmap = ((TextStickerView) binding.textStickerView).getBitmap();

    // If the bitmap is null, return early.
    if (bitmap == null) {
      return;
    }

    AppExecutors.background.execute(new StickerSaveTask(holder, bitmap, callback, index));
  }
}
