/*
 * Keeps a SlideController's container at a bottom margin of minus its height while the
 * controller's isVisible flag is set, reapplying it after every layout change. It leaves the
 * margin alone while an animation is running, so it does not fight the MarginAnimatorListener
 * driving the same value.
 */
package app.media.page;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.ui.extensions.ViewExtensionsKt;

public final class BottomMarginSyncListener implements View.OnLayoutChangeListener {
  public final SlideController controller;

  public BottomMarginSyncListener(SlideController controller) {
    this.controller = controller;
  }

  @Override
  public final void onLayoutChange(
      View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    View panel = controller.container;
    if (controller.isVisible) {
      ValueAnimator animator = controller.runningAnimator;
      // Example: if the height grows from 300 to 340 px while the margin is -300, the margin
      // becomes -340. A height of 0 before the first layout is ignored.
      if (animator == null || !animator.isRunning()) {
        int height = panel.getHeight();
        if (height != 0) {
          ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
          layoutParams.getClass();
          ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
          // Keep the hidden panel fully below the edge after its height changes
          int desiredMargin = -height;
          if (marginLayoutParams.bottomMargin != desiredMargin) {
            ViewExtensionsKt.setBottomMargin(panel, desiredMargin);
          }
        }
      }
    }
  }
}
