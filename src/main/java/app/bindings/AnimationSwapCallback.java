package app.bindings;

import com.airbnb.lottie.LottieAnimationView;

import animation.AnimationStartListener;

public final class AnimationSwapCallback implements AnimationStartListener {
  public final LottieAnimationView loadingView;
  public final LottieAnimationView resultView;

  public AnimationSwapCallback(LottieAnimationView loadingView, LottieAnimationView resultView) {
    this.loadingView = loadingView;
    this.resultView = resultView;
  }

  @Override
  public final void playAnimation() {
    loadingView.setVisibility(0);
    resultView.setVisibility(8);
    loadingView.f();
  }
}
