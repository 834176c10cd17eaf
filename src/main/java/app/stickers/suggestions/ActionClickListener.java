/*
 * Routes a click to one of three actions chosen at construction: collapsing the sticker
 * suggestions tray, invoking a stored Function0, or dismissing a sticker menu dialog by sliding
 * its content down. Each view gets its own instance with its own kind and target. The target's
 * type must match the kind, or the cast in onClick throws ClassCastException.
 */
package app.stickers.suggestions;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import kotlin.jvm.internal.Intrinsics;
import app.stickers.ui.StickerMenuDialog;
import background.tasks.StopTask;

/** Click listener shared by several views; {@code kind} selects the action run on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * 0 calls show(false) on the suggestions controller of a StickerSuggestionsView. Any other value
   * closes a BottomSheetPresenter, except 1, which runs a Function0 (the emoji row's icon).
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 reads the controller from the view's vm field and throws
    // UninitializedPropertyAccessException if it was never set;
    // StickerSuggestionsBinder.onAttached sets it.
    switch (kind) {
      case 0:
        {
          StickerSuggestionsController vm = ((StickerSuggestionsView) this.target).vm;
          if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
          }
          vm.collapse(false);
          return;
        }
      case 1:
        ((kotlin.jvm.functions.Function0) this.target).invoke();
        return;
      default:
        {
          StickerMenuDialog presenter = (StickerMenuDialog) this.target;
          // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; in landscape the listener is
          // reset at once, with no slide animation.
          if (presenter.keyboardService.getResources().getConfiguration().orientation == 2) {
            presenter.listener.reset();
          } else if (!presenter.animating) {
            presenter.animating = true;
            View sheet = presenter.binding.contentLayout;
            if (sheet != null) {
              // Resetting translation to 0 makes the slide start from the resting position; it
              // then moves down by the sheet's full height over 300 ms, e.g. a 600 px sheet ends
              // at translationY 600.
              sheet.setTranslationY(0.0F);
              ViewPropertyAnimator animator = sheet.animate();
              if (animator != null) {
                ViewPropertyAnimator animator1 = animator.setInterpolator(new AccelerateDecelerateInterpolator());
                if (animator1 != null) {
                  ViewPropertyAnimator animator2 = animator1.setDuration(300L);
                  if (animator2 != null) {
                    ViewPropertyAnimator animator3 = animator2.translationY(sheet.getHeight());
                    if (animator3 != null) {
                      // The end action is attached only when every builder call returned non-null;
                      // StopTask with kind 1 then receives the presenter when the slide finishes.
                      animator3.withEndAction(new StopTask(1, presenter));
                    }
                  }
                }
              }
            }
          }
          return;
        }
    }
  }
}
