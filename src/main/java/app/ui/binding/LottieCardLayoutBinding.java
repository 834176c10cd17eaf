/*
 * Holds a card under a ConstraintLayout root: a LottieAnimationView, an icon, an ImageView and a
 * CardView. All of them are passed ready-made to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieCardLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final AppCompatImageView iconView;

  public final CardView cardView;

  public final ImageView imageView;

  /**
   * The parameter order is icon, image, animation, card. This differs from the field order, so
   * positional callers must follow this signature rather than the declarations.
   */
  public LottieCardLayoutBinding(
      ConstraintLayout rootView,
      AppCompatImageView iconView,
      ImageView imageView,
      LottieAnimationView animationView,
      CardView cardView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.iconView = iconView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
