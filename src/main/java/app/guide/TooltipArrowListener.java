/*
 * One-shot layout listener on the tooltip card that finishes placement once the card has a
 * measured size. The card is stacked directly above the already placed arrow and shifted left of
 * the arrow's x by a quarter of its width, clamped at 0. Then card and arrow become visible.
 */
package app.guide;

import android.view.View;
import android.widget.ImageView;

import app.guide.GuideOverlayController.GuideViewBinding;

public final class TooltipArrowListener implements View.OnLayoutChangeListener {
  public final GuideViewBinding binding;
  public final GuideOverlayController controller;
  /**
   * Arrow x computed by the caller from the highlight region.
   */
  public final int arrowLeft;

  public TooltipArrowListener(
      GuideOverlayController controller, GuideViewBinding binding, int arrowLeft) {
    this.controller = controller;
    this.binding = binding;
    this.arrowLeft = arrowLeft;
  }

  @Override
  public void onLayoutChange(
      View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    ImageView pointer = binding.arrowIcon;
    View anchor = binding.anchorView;
    // Removed first so the listener runs once even on early return.
    v.removeOnLayoutChangeListener(this);
    if (!controller.keyboardView.isReadyForGuide()) return;
    float anchorY = pointer.getY() - anchor.getHeight();
    anchor.setY(anchorY);
    int aw = anchor.getWidth();
    int anchorX = (int) (arrowLeft - aw * 0.25);
    anchor.setX(Math.max(anchorX, 0));
    anchor.setVisibility(View.VISIBLE);
    pointer.setVisibility(View.VISIBLE);
  }
}
