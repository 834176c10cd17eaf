/*
 * Runs one of four click actions picked by the type code fixed at construction, and casts the
 * stored target to the class that branch needs, so a target of the wrong class throws
 * ClassCastException only when a click arrives. Code 0 calls a function with the clicked view, 1
 * makes a clipboard view leave selection mode, 2 runs a tile holder's close callback, and any
 * other code resets an animation controller and may then start one of its animators.
 */
package app.inputmode;

import android.view.View;

import animations.AnimationController;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import kotlin.jvm.functions.Function1;
import app.vellabex.adapter.ButtonTileViewHolder;

public final class ClipboardClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public ClipboardClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        Function1 transformer = (Function1) target;
        // Throws NullPointerException for a null view before the function runs.
        view.getClass();
        transformer.invoke(view);
        return;
      case 1:
        ClipboardView clipboardView = (ClipboardView) target;
        // Reads the static field only so that ClipboardView gets initialized.
        int i = ClipboardView.DEFAULT_VALUE;
        clipboardView.exitSelectionMode();
        return;
      case 2:
        ((ButtonTileViewHolder) target).onClose.invoke();
        return;
      default:
        AnimationController animationController = (AnimationController) target;
        animationController.reset();
        // Only two fixed view ids start an animator; any other id leaves the controller reset and
        // nothing else.
        if (view.getId() == 2131427895) {
          animationController.firstAnimator.start();
          return;
        } else {
          if (view.getId() == 2131427894) {
            animationController.secondAnimator.start();
            return;
          }
          return;
        }
    }
  }
}
