package stickers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_digital_ink.ep0;

/**
 * ViewHolder class for TextStickerView.
 */
public final class StickerViewHolder extends RecyclerView.ViewHolder {

  public final ep0 binding;

  /**
   * The binding root x must be a ConstraintLayout. StickerSaveTask takes its Context from it.
   */
  public StickerViewHolder(ep0 binding) {
    super((ConstraintLayout) binding.x);
    this.binding = binding;
  }
}
