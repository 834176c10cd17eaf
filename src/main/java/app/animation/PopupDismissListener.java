/*
 * Stops the overlay's Lottie animation once its popup has been dismissed.
 */
package app.animation;

import android.widget.PopupWindow;

import app.ui.binding.AnimationLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AnimationLayoutBinding binding;

    public PopupDismissListener(AnimationLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismiss() {
        LottieAnimationView lottieAnimationView = this.binding.animationView;
        // Listeners are removed before cancelling, so the cancel does not deliver an end callback
        // to AnimationEndDismisser, which would try to dismiss the popup again.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.cancelAnimation();
    }
}
