package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the input method picker's "other keyboards" header: the row that toggles the list,
 * and the arrow that turns while it is expanded.
 */
public final class ExpandableHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final AppCompatImageView arrowIcon;

    public ExpandableHeaderBinding(LinearLayout root, LinearLayout container, AppCompatImageView arrowIcon) {
        this.root = root;
        this.container = container;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
