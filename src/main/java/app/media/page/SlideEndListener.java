/*
 * Listens to a SlideController animation started with visible true. Android calls onAnimationEnd
 * after onAnimationCancel as well, so this runs whether the animation finishes or is cancelled. At
 * the end it null-checks the controller's callback unless the shared sheetState flag has been set;
 * the other callbacks do nothing.
 */
package app.media.page;

import android.animation.Animator;

import kotlin.jvm.internal.Ref;

public final class SlideEndListener implements Animator.AnimatorListener {
  public final Ref.BooleanRef sheetState;
  public final SlideController controller;

  public SlideEndListener(Ref.BooleanRef sheetState, SlideController controller) {
    this.sheetState = sheetState;
    this.controller = controller;
  }

  @Override
  public final void onAnimationStart(Animator animator) {}

  @Override
  public final void onAnimationCancel(Animator animator) {}

  @Override
  public final void onAnimationRepeat(Animator animator) {}

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (!sheetState.element) {
      controller.callback.getClass();
    }
  }
}
