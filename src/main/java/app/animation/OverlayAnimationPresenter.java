/*
 * Plays a keyboard overlay Lottie animation in a full-screen popup over the IME's keyboard view.
 * show plays only when no popup is held, the animation is playable, and either replay is allowed
 * or its cache key has not yet been marked in local prefs. It then inflates the layout, configures
 * the Lottie view, and marks the key as played. The popupWindow field is shared state: show sets
 * it, and AnimationEndDismisser and PopupDismissCallback dismiss the popup and clear it when the
 * animation ends or fails. Dismissal then runs PopupDismissListener, which stops the animation.
 */
package app.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ImeService;
import errors.ErrorReporter;
import app.ui.binding.AnimationLayoutBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.settings.SettingsStore;

public final class OverlayAnimationPresenter {
    public final ImeService context;
    /**
     * Non-null while an overlay popup is held. The end and failure listeners reset it to null.
     */
    public PopupWindow popupWindow;

    public OverlayAnimationPresenter(ImeService context) {
        this.context = context;
    }

    public final void show(KeyboardOverlayAnimation keyboardOverlayAnimation) {
        keyboardOverlayAnimation.getClass();
        boolean z = false;
        // The not-yet-played check reads the local pref "overlay_animation_" plus the cache key.
        // For example, a key "x" with replay disallowed plays until "overlay_animation_x" is
        // stored as true further down.
        if (this.popupWindow == null && keyboardOverlayAnimation.isPlayable()) {
            if (keyboardOverlayAnimation.getAllowReplay()) {
                z = true;
            } else {
                SettingsStore settings = SettingsStore.INSTANCE;
                String replayCacheKey = keyboardOverlayAnimation.getReplayCacheKey();
                if (!settings.localPrefs.getBoolean("overlay_animation_".concat(replayCacheKey), false)) {
                    z = true;
                }
            }
        }
        if (z) {
            ImeService imeService = this.context;
            View root = LayoutInflater.from(imeService).inflate(2131624173, null, false);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, 2131428390);
            // If the inflated layout lacks the Lottie view, the error is reported and nothing is
            // shown, and popupWindow stays null.
            if (lottieAnimationView == null) {
                ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(2131428390)));
                return;
            }
            AnimationLayoutBinding binding = new AnimationLayoutBinding((ConstraintLayout) root, lottieAnimationView);
            OverlayAnimationLottieConfig lottieConfig = keyboardOverlayAnimation.getLottieConfig();
            // isPlayable has already required a config, so this only guards the nullable getter.
            if (lottieConfig != null) {
                // The end and failure listeners are attached before the URL is set, so either
                // outcome of loading reaches the presenter.
                lottieAnimationView.addAnimatorListener(new AnimationEndDismisser(this));
                lottieAnimationView.setAnimationFromUrl(lottieConfig.getLottieUrl(imeService));
                lottieAnimationView.setFailureListener(new PopupDismissCallback(this));
                ImageFitMode fitMode = lottieConfig.getFitMode();
                ImageView.ScaleType scaleType;
                // Maps each fit mode to the ImageView scale type of the same name.
                switch (fitMode) {
                    case CENTER_CROP:
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                        break;
                    case CENTER_INSIDE:
                        scaleType = ImageView.ScaleType.CENTER_INSIDE;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                lottieAnimationView.setScaleType(scaleType);
                lottieAnimationView.playAnimation();
                SettingsStore settings = SettingsStore.INSTANCE;
                String replayCacheKey = keyboardOverlayAnimation.getReplayCacheKey();
                // Walks the key by code point and stops at the first non-whitespace character. A
                // key of only spaces leaves hasNonWhitespace false, so nothing is stored.
                int length = replayCacheKey.length();
                boolean hasNonWhitespace = false;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    int codePointAt = replayCacheKey.codePointAt(i2);
                    if (!Character.isWhitespace(codePointAt)) {
                        hasNonWhitespace = true;
                        break;
                    }
                    i2 += Character.charCount(codePointAt);
                }
                // Only a non-blank cache key is remembered as played
                if (hasNonWhitespace) {
                    // The played flag is written as soon as playback starts, not when it ends.
                    // apply() saves the preference asynchronously.
                    settings.localPrefs.edit().putBoolean("overlay_animation_".concat(replayCacheKey), true).apply();
                }
                // Full-screen popup that takes no focus and no touches, so
                // the keyboard underneath stays usable.
                PopupWindow popupWindow = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                popupWindow.setTouchable(false);
                popupWindow.setOutsideTouchable(false);
                // Whichever listener dismisses the popup, this listener then removes the animator
                // listeners and cancels the animation.
                popupWindow.setOnDismissListener(new PopupDismissListener(binding));
                // The popup is stored before it is shown, so the listeners attached above find it
                // when they fire.
                this.popupWindow = popupWindow;
                // Shows the popup over the current keyboard view's window with gravity 0 at offset
                // 0,0.
                popupWindow.showAtLocation(imeService.mKeyboardSwitcher.getKeyboardView(), 0, 0, 0);
            }
        }
    }
}
