/*
 * Listens to the overlay's Lottie animation; when it ends, dismisses the presenter's popup and
 * clears the presenter's reference so a later OverlayAnimationPresenter.show can open a new one.
 * The cancel, start and repeat callbacks only null-check the animator.
 */
package app.animation;

import android.animation.Animator;
import android.widget.PopupWindow;

public final class AnimationEndDismisser implements Animator.AnimatorListener {
    public final OverlayAnimationPresenter presenter;

    public AnimationEndDismisser(OverlayAnimationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animation.getClass();
        // The null check covers an end that arrives after the failure callback has already cleared
        // the popup. Setting popupWindow to null is what allows the next show, which shows nothing
        // while a popup is still held.
        PopupWindow popupWindow = this.presenter.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.presenter.popupWindow = null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        animation.getClass();
    }
}
