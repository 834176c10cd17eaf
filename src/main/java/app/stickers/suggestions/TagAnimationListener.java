/*
 * Runs a completion callback when a tagged animation ends, but only while that tag is still the
 * view's pendingAnimationId, and blocks touches on the view for the length of the animation.
 */
package app.stickers.suggestions;

import android.view.animation.Animation;

import app.keyboard.core.Callback;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;

public final class TagAnimationListener implements Animation.AnimationListener {
  public final StickerSuggestionsView view;
  public final String tag;
  public final Callback callback;

  public TagAnimationListener(StickerSuggestionsView view, String tag, Callback callback) {
    this.view = view;
    this.tag = tag;
    this.callback = callback;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    StickerSuggestionsView view = this.view;
    String pendingId = view.pendingAnimationId;
    // Only run the callback if no newer animation replaced this one.
    if (pendingId != null ? pendingId.equals(tag) : false) {
      callback.onDone();
    }
    // Touches are unblocked whether or not the callback ran.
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
