/*
 * Inflates the section-title layout and exposes its single view; because the layout's root is
 * itself the TextView, root and title hold the same object.
 */
package titlebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/**
 * Binding of a section heading in the themes grid (theme_section_title): the root is the title.
 */
public final class TitleBinding implements ViewBinding {
    public final TextView root;
    public final TextView title;

    public TitleBinding(TextView root) {
        this.root = root;
        this.title = root;
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the view afterwards returns the inflated view
        // itself, not the parent, which the cast below needs.
        View view = inflater.inflate(R.layout.theme_section_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TitleBinding((TextView) view);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
