/*
 * Holds an onboarding screen's views: an inner content layout, an animation view, a card layout
 * with an image, two AudioMuteLayoutBinding sections, one ContentSectionBinding section, a linear
 * layout, a spacer, a label and a divider. All of them arrive through the constructor in
 * positional order, and getRoot returns the outer constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import content.ContentSectionBinding;

public final class OnboardingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull public final ConstraintLayout cardLayout;
    @NonNull public final ImageView imageView;
    @NonNull
    public final AudioMuteLayoutBinding firstSection;
    @NonNull public final LinearLayout linearLayout;
    @NonNull
    public final ContentSectionBinding thirdSection;
    @NonNull
    public final AudioMuteLayoutBinding secondSection;
    @NonNull public final Space spacer;
    @NonNull public final TextView labelText;
    @NonNull public final View dividerView;

    /**
     * The same nested type appears twice: imageView2 becomes firstSection and cardLayout2 becomes
     * secondSection. imageView3 is the ContentSectionBinding stored as thirdSection. Swapping the
     * two audio sections at a call site compiles but exchanges which section each field reaches.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout cardLayout, @NonNull ImageView imageView, @NonNull AudioMuteLayoutBinding imageView2, @NonNull LinearLayout linearLayout, @NonNull ContentSectionBinding imageView3,
            @NonNull AudioMuteLayoutBinding cardLayout2, @NonNull Space spacer, @NonNull TextView labelText, @NonNull View dividerView) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.cardLayout = cardLayout;
        this.imageView = imageView;
        this.firstSection = imageView2;
        this.linearLayout = linearLayout;
        this.thirdSection = imageView3;
        this.secondSection = cardLayout2;
        this.spacer = spacer;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
