/*
 * Binds an icon and a label under a ConstraintLayout root. bind looks up item_icon, then
 * item_label. It reports the first missing one by resource name through ErrorReporter and returns
 * null; otherwise it returns the binding. NestedItemLayoutBinding holds one of these.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.R;

import errors.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final TextView labelView;

  public IconLabelLayoutBinding(
      ConstraintLayout rootView,
      AppCompatImageView iconView,
      TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at the end throws ClassCastException,
   * even after both lookups succeed.
   */
  public static IconLabelLayoutBinding bind(View rootView) {
    // The ID is declared outside the labeled block so the code after it can name the missing view.
    int id;
    missingId: {
      AppCompatImageView iconView;
      id = R.id.item_icon;
      iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      TextView labelView;
      id = R.id.item_label;
      labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new IconLabelLayoutBinding((ConstraintLayout) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
