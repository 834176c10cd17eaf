/*
 * Keeps a LinearLayout root with an AppCompatImageView, a ConstraintLayout and an
 * AppCompatTextView, each stored once by the constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * A ViewGroup rather than a leaf view, so changing its visibility shows or hides all of its
     * children as one unit.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final AppCompatTextView rowText;

    public IconRowBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout rowLayout,
            @NonNull AppCompatTextView rowText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.rowText = rowText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
