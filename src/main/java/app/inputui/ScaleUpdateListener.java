/*
 * Applies each animation frame's Float value to both the X and Y scale of the host's end icon, so
 * it grows and shrinks uniformly.
 */
package app.inputui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ViewModelHost host;

  public ScaleUpdateListener(ViewModelHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    View iconView = this.host.endIconView;
    iconView.setScaleX(floatValue);
    iconView.setScaleY(floatValue);
  }
}
