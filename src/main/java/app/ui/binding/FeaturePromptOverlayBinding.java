/*
 * Stores the overlay's root, close icon and text as a ViewBinding. The constructor does no lookup,
 * so the views must come from the inflated overlay, and the root is what gets attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of dk_feature_prompt_overlay: the FenviRen prompt's close icon and its text. */
public final class FeaturePromptOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final TextView descriptionText;

    public FeaturePromptOverlayBinding(ConstraintLayout root, AppCompatImageView closeButton, TextView descriptionText) {
        this.root = root;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
    }

    /**
     * The root ConstraintLayout holds both child views.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
