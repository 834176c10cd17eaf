/*
 * Binds one GIF search item. inflate creates the item layout and finds a GifImageView, a close
 * icon, a progress bar and a Lottie loading animation by id, then keeps them in final fields for
 * whoever owns the item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.gifs.gifex.view.GifImageView;

public final class GifLoadingBinding implements ViewBinding {
    public final AppCompatImageView closeIcon;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout root;
    public final GifImageView gifView;
    public final ProgressBar progressBar;

    public GifLoadingBinding(ConstraintLayout root, GifImageView gifView, AppCompatImageView closeIcon,
            ProgressBar progressBar, LottieAnimationView loadingAnimation) {
        this.root = root;
        this.gifView = gifView;
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.loadingAnimation = loadingAnimation;
    }

    /** Inflates the GIF search result item. */
    public static GifLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view returned by inflate is both the root that getRoot gives back and the base for
        // every findViewById lookup below, and it is cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.gif_search_item, parent, attachToParent);
        // findViewById yields null for an id absent under root, so a field can end up null without
        // any error here. Its generic return type lets each result go straight into the typed
        // constructor parameter.
        return new GifLoadingBinding((ConstraintLayout) root, root.findViewById(R.id.gif_view),
                root.findViewById(R.id.close_icon), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.loading_animation));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
