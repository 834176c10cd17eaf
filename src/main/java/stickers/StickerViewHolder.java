/*
 * View holder for a text sticker cell that keeps the cell's binding so click handlers can reach
 * the sticker view.
 */
package stickers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewHolder class for TextStickerView.
 */
public final class StickerViewHolder extends RecyclerView.ViewHolder {

  public final TextStickerCellBinding binding;

  public StickerViewHolder(TextStickerCellBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }
}
