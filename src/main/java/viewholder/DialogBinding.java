/*
 * Holds the privacy sheet's views, already found elsewhere; it does no inflating or lookup itself.
 * The enable row is a nested binding rather than a view. getRoot gives the scroll view that wraps
 * the content.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AnimatedButtonLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the privacy bottom sheet (fragment_dialog_privacy): the enable button row, the
 * animation, the title and the message.
 */
public final class DialogBinding implements ViewBinding {
    public final NestedScrollView root;
    public final AnimatedButtonLayoutBinding enableRow;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * Views are stored as passed; nothing here checks them for null.
     */
    public DialogBinding(NestedScrollView root, AnimatedButtonLayoutBinding enableRow, LottieAnimationView animationView,
            TextView titleView, TextView messageView) {
        this.root = root;
        this.enableRow = enableRow;
        this.animationView = animationView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
