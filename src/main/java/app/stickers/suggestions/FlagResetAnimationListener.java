/*
 * Keeps the suggestions view's interceptTouches flag true while an animation runs and clears it
 * when the animation ends, so touches are blocked only for that span; a repeat leaves the flag
 * unchanged.
 */
package app.stickers.suggestions;

import android.view.animation.Animation;

import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

public final class FlagResetAnimationListener implements Animation.AnimationListener {
  public final StickerSuggestionsView view;

  public FlagResetAnimationListener(StickerSuggestionsView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    view.interceptTouches = false;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    view.interceptTouches = true;
  }
}
