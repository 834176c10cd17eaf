/*
 * Holds the views of a constraint-layout panel: a title, three text lines, an animation view and
 * two divider views. All references come in through the constructor in a fixed order, and getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView titleText;
    @NonNull
    public final View firstDivider;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;
    @NonNull public final TextView thirdText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View secondDivider;

    /**
     * After the first divider, the three TextView parameters map in order to firstText, secondText
     * and thirdText. Because titleText shares their type, argument order alone decides which text
     * lands in which field.
     */
    public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull LottieAnimationView animationView, @NonNull View secondDivider) {
        this.root = rootView;
        this.titleText = titleText;
        this.firstDivider = view;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.animationView = animationView;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
