/*
 * When a Lottie composition finishes loading, this listener makes the loading animation view
 * visible, hides the result view and starts playback on the loading view; the loaded composition
 * itself is ignored.
 */
package app.bindings;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class AnimationSwapCallback implements LottieOnCompositionLoadedListener {
  public final LottieAnimationView loadingView;
  public final LottieAnimationView resultView;

  public AnimationSwapCallback(LottieAnimationView loadingView, LottieAnimationView resultView) {
    this.loadingView = loadingView;
    this.resultView = resultView;
  }

  @Override
  public final void onCompositionLoaded(LottieComposition composition) {
    loadingView.setVisibility(View.VISIBLE);
    resultView.setVisibility(View.GONE);
    loadingView.playAnimation();
  }
}
