/*
 * Holds a LinearLayout root and two AppCompatImageViews from one layout, returning the root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DualIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Stores the three views as given; both icons share a type, so swapped arguments still compile
     * but bind each field to the other view.
     */
    public DualIconBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
