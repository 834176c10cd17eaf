/*
 * Binds an inflated chooser card to typed fields. bind looks up the title, check icon and arrow
 * icon by id under the given root, and builds the binding only when all three are found. A missing
 * view is reported with its resource name and bind returns null, so callers have to check the
 * result.
 */
package itemviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

/**
 * Binding of one chooser card: a CardView root with a title, a check icon shown on the chosen
 * card and an arrow icon shown on the others.
 */
public final class SheetView implements ViewBinding {
  @NonNull public final CardView root;
  @NonNull public final TextView title;
  @NonNull public final AppCompatImageView checkIcon;
  @NonNull public final AppCompatImageView arrowIcon;

  public SheetView(@NonNull CardView root, @NonNull TextView title,
      @NonNull AppCompatImageView checkIcon, @NonNull AppCompatImageView arrowIcon) {
    this.root = root;
    this.title = title;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SheetView bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup it names the missing view;
    // if the check icon is absent, the report names sheet_item_check_icon.
    int id = R.id.sheet_item_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.sheet_item_check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon != null) {
        id = R.id.sheet_item_arrow_icon;
        AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
          // The cast throws ClassCastException unless the root itself is a CardView.
          return new SheetView((CardView) rootView, title, checkIcon, arrowIcon);
        }
      }
    }
    ErrorReporter.reportMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
