/*
 * One-shot layout listener on the keyboard view that finishes the key highlight once the keyboard
 * has a settled layout. It maps the target key's rectangle into the tooltip root's coordinates and
 * stores it as the controller's highlight region. It then sizes, places and plays the Lottie
 * animation around that region and asks the controller to lay out the tooltip. If the tooltip root
 * still needs layout, the same work is handed to FallbackAnimationListener on that root.
 */
package app.guide;

import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.guide.GuideOverlayController.GuideViewBinding;
import app.highlight.HighlightKey;
import app.keyboard.attrs.KeyboardKey;
import app.theme.KeyboardTheme;
import app.ui.extensions.ViewExtensionsKt;

public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
  public final GuideViewBinding binding;
  public final GuideOverlayController controller;
  public final KeyboardKey key;
  public final HighlightKey hint;

  public AnchorLayoutListener(
      GuideViewBinding binding,
      GuideOverlayController controller,
      HighlightKey hint,
      KeyboardKey key) {
    this.controller = controller;
    this.binding = binding;
    this.key = key;
    this.hint = hint;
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
    LottieAnimationView anim = binding.animationView;
    // Removed before any early return, so the listener fires at most once.
    v.removeOnLayoutChangeListener(this);
    // Identity check: if another hint, or none, became pending after registration, this stale
    // request is dropped.
    if (hint != controller.pendingHint) return;
    float pad = controller.tooltipPadding;
    View root = binding.root;
    if (!controller.keyboardView.isReadyForGuide()) return;
    // Root's screen position is not meaningful until it is laid out, so the work waits for the
    // root's own layout pass.
    if (!root.isLaidOut() || root.isLayoutRequested()) {
      root.addOnLayoutChangeListener(
          new FallbackAnimationListener(binding, controller, hint, key));
      return;
    }
    if (!controller.keyboardView.isReadyForGuide()) return;
    int[] location = new int[2];
    controller.keyboardView.getLocationOnScreen(location);
    int frameX = location[0], frameY = location[1];
    int keyWidth = key.keyWidth;
    int keyHeight = key.keyHeight;
    int left2 = key.keyX + frameX;
    int top2 = key.keyY + frameY;

    int[] anchorLoc = new int[2];
    root.getLocationOnScreen(anchorLoc);
    int anchorX = anchorLoc[0], anchorY = anchorLoc[1];

    // Key coordinates are relative to the keyboard view. Adding the keyboard's screen position and
    // subtracting the root's gives root-local coordinates. With keyboard at (0,1200), a 80x60 key
    // at (40,100) and root at (0,1000), the region is (40,300)-(120,360).
    controller.highlightRegion =
        new Region(
            left2 - anchorX, top2 - anchorY, left2 + keyWidth - anchorX, top2 + keyHeight - anchorY);
    // Keys wider than tall get the wide animation, others the narrow one; home hints use their own
    // variant.
    int lottieRes =
        keyWidth > keyHeight
            ? (hint.keyHintType.isForHome()
                ? KeyboardTheme.defaultLotties.wideHome
                : KeyboardTheme.defaultLotties.wideDefault)
            : (hint.keyHintType.isForHome()
                ? KeyboardTheme.defaultLotties.narrowHome
                : KeyboardTheme.defaultLotties.narrowDefault);
    Rect bounds = controller.highlightRegion.getBounds();
    // The animation extends by pad on each side: with pad 10 the 80x60 region gives a 100x80 view
    // placed at (30,290).
    int width = (int) (bounds.width() + 2 * pad);
    int height = (int) (bounds.height() + 2 * pad);
    ViewExtensionsKt.setSize(anim, width, height);
    anim.setAnimation(lottieRes);
    anim.playAnimation();
    anim.setX(bounds.left - pad);
    anim.setY(bounds.top - pad);
    anim.setVisibility(View.VISIBLE);
    controller.layoutTooltip(hint);
  }
}
