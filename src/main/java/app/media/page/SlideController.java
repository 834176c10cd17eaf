/*
 * Slides a LinearLayout by animating its bottom margin between zero and minus its height, and
 * records the last requested direction in isVisible. setSlidVisible starts a ValueAnimator whose
 * MarginAnimatorListener writes each frame to the margin. A BottomMarginSyncListener registered in
 * the constructor keeps the margin matched to the height between animations. runningAnimator holds
 * the latest animation so that a new call can cancel it first.
 */
package app.media.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.files.DismissDialogTask;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Ref;

public final class SlideController {
  public final LinearLayout container;
  public final AppCompatImageView toggleButton;
  public final SlideCallback callback;
  public final DismissDialogTask touchHelper;
  public final int touchSlop;
  public boolean isVisible;
  public ValueAnimator runningAnimator;

  public SlideController(LinearLayout container, AppCompatImageView toggleButton, @NonNull SlideCallback callback) {
    this.container = container;
    this.toggleButton = toggleButton;
    this.callback = callback;
    touchHelper = new DismissDialogTask(2, this);
    Context context = container.getContext();
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    container.addOnLayoutChangeListener(new BottomMarginSyncListener(this));
  }

  public interface SlideCallback {}

  public final void setSlidVisible(boolean visible) {
    LinearLayout panel = container;
    int height = panel.getHeight();
    // Before the first layout the height is 0 and the call does nothing, not even update
    // isVisible.
    if (height != 0) {
      ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
      layoutParams.getClass();
      int currentMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
      int targetMargin = visible ? -height : 0;

      ValueAnimator animator = runningAnimator;
      boolean isAnimating = animator != null && animator.isRunning();
      // Restarts when the direction changes, or when it is unchanged but no animation is running
      // and the margin has drifted from the target. Example: with height 300, margin 0 and visible
      // true, the margin animates from 0 to -300 over 175 ms.
      if (isVisible != visible || (!isAnimating && currentMargin != targetMargin)) {
        isVisible = visible;
        ValueAnimator previousAnimator = runningAnimator;
        if (previousAnimator != null) {
          // Cancelling stops the old animation's frame updates, so only the new one writes the
          // margin from here on.
          previousAnimator.cancel();
        }
        // A fresh flag for each animation, shared only by the two listeners added below, so a
        // value left by a cancelled run never reaches the next one.
        final Ref.BooleanRef sheetState = new Ref.BooleanRef();
        ValueAnimator marginAnimator = ValueAnimator.ofInt(currentMargin, targetMargin);
        if (visible) {
          marginAnimator.setDuration(175L);
          marginAnimator.setInterpolator(new AccelerateInterpolator());
          marginAnimator.addListener(new LocaleAliases(sheetState));
          marginAnimator.addListener(new SlideEndListener(sheetState, this));
        } else {
          marginAnimator.setDuration(225L);
          marginAnimator.setInterpolator(new DecelerateInterpolator());
          // Throws NullPointerException if callback is null; no callback method is called here.
          callback.getClass();
        }
        marginAnimator.addUpdateListener(new MarginAnimatorListener(this));
        marginAnimator.start();
        runningAnimator = marginAnimator;
      }
    }
  }
}
