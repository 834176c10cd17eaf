/*
 * Applies each frame of a SlideController's margin animation to its container's bottom margin. The
 * cast to Integer holds only for animators built with ValueAnimator.ofInt, which is how
 * SlideController builds them.
 */
package app.media.page;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import app.ui.extensions.ViewExtensionsKt;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final SlideController controller;

  public MarginAnimatorListener(SlideController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    animator.getClass();
    Object animatedValue = animator.getAnimatedValue();
    animatedValue.getClass();
    int marginValue = (Integer) animatedValue;
    LinearLayout container = controller.container;
    ViewExtensionsKt.setBottomMargin(container, marginValue);
  }
}
