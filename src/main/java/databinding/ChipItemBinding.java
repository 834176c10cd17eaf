/*
 * Inflates chip_item and keeps typed references to its root LinearLayout, icon and title, so a
 * caller can fill in a chip without looking its views up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/** Binding of a search card chip (chip_item): its icon and title. */
public final class ChipItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView chipIcon;
  @NonNull public final TextView chipTitle;

  private ChipItemBinding(@NonNull LinearLayout root, @NonNull ImageView chipIcon, @NonNull TextView chipTitle) {
    this.root = root;
    this.chipIcon = chipIcon;
    this.chipTitle = chipTitle;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and the root is added by hand below when asked. When attachToParent is true, parent must not
    // be null or addView throws.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ChipItemBinding(root, root.findViewById(R.id.chip_icon), root.findViewById(R.id.chip_title));
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
