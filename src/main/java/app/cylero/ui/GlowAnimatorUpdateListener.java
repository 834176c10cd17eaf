/*
 * Connects a ValueAnimator to an AnimatedGlowStrokeView: on each animation frame, the animator's
 * current value is copied into glowProgress and a redraw is requested.
 */
package app.cylero.ui;

import android.animation.ValueAnimator;

import com.ixtebex.cylero.AnimatedGlowStrokeView;

/**
 * Stores the animated glow progress on the view and redraws it.
 */
public final class GlowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final AnimatedGlowStrokeView view;

  public GlowAnimatorUpdateListener(AnimatedGlowStrokeView animatedGlowStrokeView) {
    this.view = animatedGlowStrokeView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    int i = AnimatedGlowStrokeView.DEFAULT_FLAGS;
    valueAnimator.getClass();
    Object animatedValue = valueAnimator.getAnimatedValue();
    animatedValue.getClass();
    // The animator must produce Float values; any other type fails this cast with
    // ClassCastException.
    float floatValue = (Float) animatedValue;
    AnimatedGlowStrokeView view = this.view;
    view.glowProgress = floatValue;
    // Without this invalidate call, the view is not redrawn with the new progress.
    view.invalidate();
  }
}
