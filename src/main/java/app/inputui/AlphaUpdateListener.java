/*
 * Copies each animation frame's Float value onto the host's end icon alpha, so the animator must
 * produce Float values.
 */
package app.inputui;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ViewModelHost host;

  public AlphaUpdateListener(ViewModelHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    this.host.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
  }
}
