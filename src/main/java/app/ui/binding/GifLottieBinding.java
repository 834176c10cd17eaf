/*
 * Holds three ways of showing an image or animation under one ConstraintLayout root: a
 * GifImageView, a plain AppCompatImageView and a Lottie animation view. The constructor stores the
 * views it is given and getRoot returns the root; nothing here picks which of the three is
 * visible.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.gifs.gifex.view.GifImageView;

public final class GifLottieBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final GifImageView gifView;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final LottieAnimationView lottieView;

  public GifLottieBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifView,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.imageView = imageView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
