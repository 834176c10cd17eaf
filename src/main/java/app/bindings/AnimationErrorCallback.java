/*
 * Lottie failure listener that swaps a failed animation for a static image: whatever result object
 * it receives, it hides the animation view and shows the fallback image view in its place.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieListener;

public final class AnimationErrorCallback implements LottieListener {
  public final LottieAnimationView animationView;
  public final ImageView fallbackView;

  public AnimationErrorCallback(LottieAnimationView animationView, ImageView fallbackView) {
    this.animationView = animationView;
    this.fallbackView = fallbackView;
  }

  @Override
  public final void onResult(Object obj) {
    animationView.setVisibility(View.GONE);
    fallbackView.setVisibility(View.VISIBLE);
  }
}
