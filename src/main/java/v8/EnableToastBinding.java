/*
 * Inflates the enable_toast layout with no parent and gathers its views into typed fields, nesting
 * the card's title, app name and animation in AnimationCard. The constructor is private, so the
 * static inflate is the way to obtain a binding.
 */
package v8;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;

/**
 * The views of enable_toast: a full-screen root, the tappable toast row and, inside it, the
 * animated "enable" card (enableToastAnimation).
 */
public final class EnableToastBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout llEnableToast;
    public final AnimationCard enableToastAnimation;

    private EnableToastBinding(FrameLayout root, LinearLayout llEnableToast, AnimationCard enableToastAnimation) {
        this.root = root;
        this.llEnableToast = llEnableToast;
        this.enableToastAnimation = enableToastAnimation;
    }

    public static EnableToastBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params and are
        // dropped here.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.enable_toast, null, false);
        // The card's children are looked up inside the card rather than the root, so their ids
        // only need to be unique within it.
        LinearLayout card = root.findViewById(R.id.enable_toast_card);
        AnimationCard animation = new AnimationCard(card, card.findViewById(R.id.enable_toast_title),
                card.findViewById(R.id.enable_toast_app_name), card.findViewById(R.id.enable_toast_lottie));
        // The row is looked up from the root, beside the card rather than inside it.
        return new EnableToastBinding(root, root.findViewById(R.id.enable_toast_row), animation);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The animated card: title, app name and the Lottie hand. */
    public static final class AnimationCard {
        public final LinearLayout root;
        public final TextView tvEnableTitle;
        public final TextView tvEnableAppName;
        public final LottieAnimationView animationView;

        public AnimationCard(LinearLayout root, TextView tvEnableTitle, TextView tvEnableAppName,
                LottieAnimationView animationView) {
            this.root = root;
            this.tvEnableTitle = tvEnableTitle;
            this.tvEnableAppName = tvEnableAppName;
            this.animationView = animationView;
        }
    }
}
