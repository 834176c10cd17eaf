/*
 * Wraps a ConstraintLayout that holds an image view and a title text, and returns that layout from
 * getRoot. ProgressListBinding keeps one of these as its headerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final TextView titleText;
    public final ConstraintLayout root;

    /**
     * Root, image and title are stored exactly as passed, so a null view is only noticed when its
     * field is used.
     */
    public ConstraintImageBinding(ConstraintLayout root, Button button, AppCompatImageView imageView, TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
