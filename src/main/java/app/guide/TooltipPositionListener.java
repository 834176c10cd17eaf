/*
 * Deferred tooltip placement registered on the tooltip root while it was not laid out. After the
 * root's layout it centres the arrow over the controller's highlightRegion, tooltipPadding above
 * the key. It then places the card above the arrow directly or, if the card is not yet laid out,
 * through TooltipArrowListener.
 */
package app.guide;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import app.guide.GuideOverlayController.GuideViewBinding;

public final class TooltipPositionListener implements View.OnLayoutChangeListener {
  public final GuideViewBinding binding;
  public final GuideOverlayController controller;

  public TooltipPositionListener(GuideOverlayController controller, GuideViewBinding binding) {
    this.controller = controller;
    this.binding = binding;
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
    v.removeOnLayoutChangeListener(this);
    if (!controller.keyboardView.isReadyForGuide()) return;
    Rect b = controller.highlightRegion.getBounds();
    int cardWidth = pointer.getWidth();
    // Key centre minus half the arrow width, as in layoutAnchor.
    int leftX = (int) (b.right - (b.width() / 2F) - cardWidth / 2F);
    pointer.setX(leftX);
    pointer.setY(b.top - pointer.getHeight() - controller.tooltipPadding);

    // Card width and height are needed next; without a layout they would not be final.
    if (!anchor.isLaidOut() || anchor.isLayoutRequested()) {
      anchor.addOnLayoutChangeListener(new TooltipArrowListener(controller, binding, leftX));
      return;
    }

    if (!controller.keyboardView.isReadyForGuide()) return;
    float anchorY = pointer.getY() - anchor.getHeight();
    anchor.setY(anchorY);
    int aw = anchor.getWidth();
    // Same quarter-width left shift and clamp at 0 as layoutAnchor.
    int anchorX = (int) (leftX - aw * 0.25);
    anchor.setX(Math.max(anchorX, 0));
    anchor.setVisibility(View.VISIBLE);
    pointer.setVisibility(View.VISIBLE);
  }
}
