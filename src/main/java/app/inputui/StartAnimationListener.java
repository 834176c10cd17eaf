/*
 * Calls g(true) on the host's end layout when the animation starts; EndAnimationListener makes the
 * matching g(false) call.
 */
package app.inputui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StartAnimationListener extends AnimatorListenerAdapter {

  public final ViewModelHost host;

  public StartAnimationListener(ViewModelHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.host.endLayout.g(true);
  }
}
