/*
 * Binds a text sticker editor inside a FrameLayout: canvas and tools ConstraintLayouts, a
 * TextStickerView, close and done icons, two Lottie animations, and a bottom panel held as a
 * nested CoordinatorListBinding. getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

public final class TextStickerBinding implements ViewBinding {
    public final LottieAnimationView loadingAnimation;
    public final TextStickerView textStickerView;
    public final LottieAnimationView helperAnimation;
    public final ConstraintLayout canvasLayout;
    public final AppCompatImageView closeButton;
    public final FrameLayout root;
    public final ConstraintLayout toolsLayout;
    public final AppCompatImageView doneButton;
    /**
     * The panel's own getRoot returns its CoordinatorLayout, and its fields give the panel's list,
     * icons and button.
     */
    public final CoordinatorListBinding bottomPanel;

    /**
     * loadingAnimation is the third argument and helperAnimation the last. Both are
     * LottieAnimationView, so swapping them at a call site still compiles.
     */
    public TextStickerBinding(FrameLayout root, ConstraintLayout canvasLayout, LottieAnimationView loadingAnimation,
            ConstraintLayout toolsLayout, AppCompatImageView closeButton, TextStickerView textStickerView,
            CoordinatorListBinding bottomPanel, AppCompatImageView doneButton, LottieAnimationView helperAnimation) {
        this.root = root;
        this.canvasLayout = canvasLayout;
        this.loadingAnimation = loadingAnimation;
        this.toolsLayout = toolsLayout;
        this.closeButton = closeButton;
        this.textStickerView = textStickerView;
        this.bottomPanel = bottomPanel;
        this.doneButton = doneButton;
        this.helperAnimation = helperAnimation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
