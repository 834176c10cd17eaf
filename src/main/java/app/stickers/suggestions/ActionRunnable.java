/*
 * Wraps one of two parameterless actions as a Kotlin Function0 so a controller can pass it on as a
 * callback: kind 0 hides the sticker suggestions with hide(true), and any other kind dismisses the
 * top view controller's current panel; both return Unit.
 */
package app.stickers.suggestions;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.topview.TopViewController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback shared by several controllers; {@code kind} selects the action run on {@code target}. */
public final class ActionRunnable implements Function0 {
  public final int kind;
  public final Object target;

  public ActionRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((StickerSuggestionsController) target).hide(true);
        return Unit.INSTANCE;
      default:
        ((TopViewController) target).dismissCurrentPanel();
        return Unit.INSTANCE;
    }
  }
}
