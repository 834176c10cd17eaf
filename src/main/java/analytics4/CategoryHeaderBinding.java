/*
 * Inflates the emoji category header row once and keeps direct references to its name text and
 * empty-message views, so callers can fill the row without looking the views up again; getRoot
 * returns the inflated row for the caller to place.
 */
package analytics4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/** View binding of layout emoji_category_header: the header row of one emoji category. */
public final class CategoryHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView categoryName;
    public final LinearLayout emptyMessage;

    private CategoryHeaderBinding(LinearLayout rootView, TextView categoryName, LinearLayout emptyMessage) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false means the parent only supplies layout params; the caller must add the
        // returned root itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.emoji_category_header, parent, false);
        // Each view is found once here; a layout without one of these ids leaves that field null.
        return new CategoryHeaderBinding(root, root.findViewById(R.id.emoji_category_name),
                root.findViewById(R.id.emoji_category_empty));
    }
}
