/*
 * Binds a LinearLayout row holding an ImageView and a TextView. The static inflate builds the row
 * from a layout resource, adds it to the parent on request, and finds both children by id before
 * handing them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Icon + text row binding (root + icon + text). */
public final class IconTextRowBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView rowIcon;
  @NonNull public final TextView rowText;

  public IconTextRowBinding(
      @NonNull LinearLayout root, @NonNull ImageView rowIcon, @NonNull TextView rowText) {
    this.root = root;
    this.rowIcon = rowIcon;
    this.rowText = rowText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates promoted_tile_more.xml; the constructor takes its views in the order it declares them. */
  public static IconTextRowBinding inflate(
      android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; when attachToParent is
    // true, addView below needs a non-null parent.
    android.view.View root = inflater.inflate(com.ixtebex.R.layout.promoted_tile_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // rowIcon is read from tile_icon and rowText from tile_brand; the inflated root must be a
    // LinearLayout, or the cast throws ClassCastException.
    return new IconTextRowBinding(
        (LinearLayout) root,
        root.findViewById(com.ixtebex.R.id.tile_icon),
        root.findViewById(com.ixtebex.R.id.tile_brand));
  }
}
