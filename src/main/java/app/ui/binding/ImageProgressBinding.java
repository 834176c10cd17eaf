/*
 * Binds a FrameLayout that holds an image, an inner frame and a progress bar. bind checks the
 * three children in turn and builds the binding only when all of them are found. LargeFormBinding
 * keeps four of these as card1 to card4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import errors.ErrorReporter;

public final class ImageProgressBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final FrameLayout root;

    public ImageProgressBinding(final FrameLayout root, final ImageView imageView, final FrameLayout frameLayout, final ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
    }

    /**
     * id always holds the resource id currently being looked up, so a failed lookup still knows
     * which view it was. For example, if the image is found but the inner frame is not, id holds
     * the second id and the report names that resource.
     */
    public static ImageProgressBinding bind(final View view) {
        int id = 2131428065;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428065);
        if (imageView != null) {
            id = 2131428059;
            final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131428059);
            if (frameLayout != null) {
                id = 2131428579;
                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428579);
                if (progressBar != null) {
                    // The root is cast to FrameLayout, so any other view type throws
                    // ClassCastException here.
                    return new ImageProgressBinding((FrameLayout) view, imageView, frameLayout, progressBar);
                }
            }
        }
        // Reports the first child view that could not be found.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // This is reached only after a failed lookup. If ErrorReporter.fail returns, callers get
        // null and must check for it.
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
