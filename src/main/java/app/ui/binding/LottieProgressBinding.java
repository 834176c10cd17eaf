/*
 * Holds the views of a card with two images, a progress bar, a Lottie animation and an overlay,
 * all under a ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final ProgressBar progressBar;

  public final LottieAnimationView animationView;

  public final AppCompatImageView secondImageView;

  public final View overlayView;

  /**
   * overlayView leads the list and the root is only the sixth argument. The two AppCompatImageView
   * parameters are told apart by position alone: imageView comes before secondImageView.
   */
  public LottieProgressBinding(View overlayView, ProgressBar progressBar,
      AppCompatImageView imageView, AppCompatImageView secondImageView, CardView cardView,
      ConstraintLayout rootView, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.secondImageView = secondImageView;
    this.overlayView = overlayView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
