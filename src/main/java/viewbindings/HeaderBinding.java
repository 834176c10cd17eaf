/*
 * Binds an already inflated layout: bind looks up the icon, title and button children of the given
 * root and returns them together, or reports and fails if one is absent. The root must be a
 * ConstraintLayout.
 */
package viewbindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.Button;
import android.widget.TextView;

import com.ixtebex.R;

import errors.ErrorReporter;

/**
 * Binding for the state header of the media search view: an icon above a title.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final AppCompatImageView icon;
  @NonNull public final TextView title;
  @NonNull public final Button button;

  public HeaderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull TextView title,
      @NonNull Button button) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.button = button;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a miss it still names the missing view for
    // the error message.
    int id = R.id.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
          // The root cast throws ClassCastException if the layout's root is another type.
          return new HeaderBinding((ConstraintLayout) rootView, icon, title, button);
        }
      }
    }
    ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // The message goes to ErrorReporter before the throw; the thrown exception itself carries no
    // message.
    throw new NullPointerException();
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
