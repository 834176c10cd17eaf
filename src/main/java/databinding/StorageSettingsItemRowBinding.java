/*
 * Holds the views of one storage row, which the caller passes in already found: title, description
 * and size text, a clear button with its label, a Lottie animation and a bottom divider.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of storage_settings_item_row_v2: one clearable storage category.
 */
public final class StorageSettingsItemRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView clearText;
    public final View bottomDivider;
    public final TextView description;
    public final TextView title;
    public final TextView sizeTextView;
    public final LottieAnimationView animationView;
    public final View clearButton;

    /**
     * All eight views are stored as given, and none is looked up or checked here.
     */
    public StorageSettingsItemRowBinding(ConstraintLayout rootView, TextView clearText, View bottomDivider,
            TextView description, TextView title, TextView sizeTextView, LottieAnimationView animationView,
            View clearButton) {
        this.rootView = rootView;
        this.clearText = clearText;
        this.bottomDivider = bottomDivider;
        this.description = description;
        this.title = title;
        this.sizeTextView = sizeTextView;
        this.animationView = animationView;
        this.clearButton = clearButton;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers can use the row's root as one
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
