/*
 * Chains two animations on a suggestions view: when the first ends, it starts a scale-in of the
 * canvas layout, whose own listener is FlagResetAnimationListener. interceptTouches is set when
 * the first animation starts and cleared only when the scale-in ends, so touches stay blocked
 * across both.
 */
package app.stickers.suggestions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import app.ui.binding.TextStickerBinding;

public final class StickerShowAnimationListener implements Animation.AnimationListener {
  public final StickerSuggestionsView view;

  public StickerShowAnimationListener(StickerSuggestionsView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    StickerSuggestionsView view = this.view;
    TextStickerBinding binding = view.binding;
    View canvas = binding.canvasLayout;
    // Scales the canvas back in from its pivot once the previous animation has finished.
    Animation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, canvas.getPivotX(), canvas.getPivotY());
    scaleAnimation.setAnimationListener(new FlagResetAnimationListener(view));
    // Fill-before applies scale 0 before the animation begins, so the canvas made visible below
    // starts from nothing rather than full size.
    scaleAnimation.setFillBefore(true);
    // The duration is read from an integer resource on each call.
    scaleAnimation.setDuration(view.getResources().getInteger(2131492983));
    canvas.startAnimation(scaleAnimation);
    canvas.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    view.interceptTouches = true;
  }
}
