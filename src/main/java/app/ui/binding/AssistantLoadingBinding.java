package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.cylero.AnimatedGlowStrokeView;

/**
 * The writing assistant's loading card (ScrollableDetailBinding.emojiSheet): the glow around the
 * card, the Lottie animation and the "takes longer" label that CyleRoScreen shows after 5 s.
 */
public final class AssistantLoadingBinding implements ViewBinding {
    public final FrameLayout root;
    public final AnimatedGlowStrokeView glowView;
    public final LottieAnimationView animationView;
    public final TextView label;

    public AssistantLoadingBinding(FrameLayout root, AnimatedGlowStrokeView glowView,
            LottieAnimationView animationView, TextView label) {
        this.root = root;
        this.glowView = glowView;
        this.animationView = animationView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
