/*
 * Calls g(false) on the host's end layout when the animation ends, pairing with
 * StartAnimationListener's g(true) at start.
 */
package app.inputui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndAnimationListener extends AnimatorListenerAdapter {

  public final ViewModelHost host;

  public EndAnimationListener(ViewModelHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.host.endLayout.g(false);
  }
}
