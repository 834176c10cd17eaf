package stickers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.mlkit_vision_digital_ink.bp0;

// ViewHolder for a sticker item that shows a loading animation.
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

  public final bp0 binding;

  /**
   * The binding's root x must be a ConstraintLayout. It becomes the item view.
   */
  public LoadingViewHolder(bp0 binding) {
    super((ConstraintLayout) binding.x);
    this.binding = binding;
  }

  /**
   * Puts the item in its loaded state: card y hidden, animation stopped, H shown, D hidden.
   * Callers that want D visible must set it after this call.
   */
  public final void resetState() {
    ((CardView) binding.y).setVisibility(View.GONE);

    // Stop the loading animation.
    LottieAnimationView animationView = (LottieAnimationView) binding.G;
    animationView.pauseAnimation();
    animationView.cancelAnimation();

    ((View) binding.H).setVisibility(View.VISIBLE);
    ((AppCompatImageView) binding.D).setVisibility(View.GONE);
  }
}
