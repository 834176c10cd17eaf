/*
 * Deferred form of the key highlight step, registered on the tooltip root when that root was not
 * yet laid out. After the root's layout it converts the target key's rectangle into root-local
 * coordinates and stores it as the controller's highlight region. It then sizes, places and plays
 * the Lottie animation around the key and calls the controller's tooltip layout.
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

public final class FallbackAnimationListener implements View.OnLayoutChangeListener {
  public final GuideOverlayController controller;
  public final KeyboardKey key;
  public final HighlightKey hint;
  public final GuideViewBinding binding;

  public FallbackAnimationListener(
      GuideViewBinding binding,
      GuideOverlayController controller,
      HighlightKey hint,
      KeyboardKey key) {
    this.controller = controller;
    this.key = key;
    this.hint = hint;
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
    LottieAnimationView anim = binding.animationView;
    // One-shot: removed before any early return.
    v.removeOnLayoutChangeListener(this);
    // Skips the work if a different hint has become pending since registration.
    if (hint != controller.pendingHint) return;
    float pad = controller.tooltipPadding;
    if (!controller.keyboardView.isReadyForGuide()) return;
    int[] location = new int[2];
    controller.keyboardView.getLocationOnScreen(location);
    int frameX = location[0], frameY = location[1];
    int keyWidth = key.keyWidth;
    int keyHeight = key.keyHeight;
    int left2 = key.keyX + frameX;
    int top2 = key.keyY + frameY;

    int[] viewLoc = new int[2];
    // v is the root this listener was added to, so its screen position is the origin for the
    // region, as in the immediate path.
    v.getLocationOnScreen(viewLoc);
    int viewX = viewLoc[0], viewY = viewLoc[1];

    controller.highlightRegion =
        new Region(left2 - viewX, top2 - viewY, left2 + keyWidth - viewX, top2 + keyHeight - viewY);
    // Same choice as the immediate path: wide or narrow by key shape, home or default by hint
    // type.
    int lottieRes =
        keyWidth > keyHeight
            ? (hint.keyHintType.isForHome()
                ? KeyboardTheme.defaultLotties.wideHome
                : KeyboardTheme.defaultLotties.wideDefault)
            : (hint.keyHintType.isForHome()
                ? KeyboardTheme.defaultLotties.narrowHome
                : KeyboardTheme.defaultLotties.narrowDefault);
    Rect bounds = controller.highlightRegion.getBounds();
    int width = (int) (bounds.width() + 2 * pad);
    int height = (int) (bounds.height() + 2 * pad);
    ViewExtensionsKt.setSize(anim, width, height);
    anim.setAnimation(lottieRes);
    anim.playAnimation();
    // Shifted by pad on both axes so the enlarged animation stays centred on the key.
    anim.setX(bounds.left - pad);
    anim.setY(bounds.top - pad);
    anim.setVisibility(View.VISIBLE);
    controller.layoutTooltip(hint);
  }
}
