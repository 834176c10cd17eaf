/*
 * View holder for a network sticker cell. Its resetState takes the cell out of its loading look
 * and is called by the load callback before that callback sets the final image state.
 */
package stickers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

// ViewHolder for a sticker item that shows a loading animation.
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

  public final NetworkStickerCellBinding binding;

  public LoadingViewHolder(NetworkStickerCellBinding binding) {
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }

  /**
   * Leaves the overlay visible and the primary image hidden. Callers change these afterwards, so
   * the order of calls matters.
   */
  public final void resetState() {
    ((CardView) binding.cardView).setVisibility(View.GONE);

    // Stop the loading animation.
    LottieAnimationView animationView = (LottieAnimationView) binding.lottieView;
    animationView.pauseAnimation();
    animationView.cancelAnimation();

    ((View) binding.overlay).setVisibility(View.VISIBLE);
    ((AppCompatImageView) binding.primaryImage).setVisibility(View.GONE);
  }
}
