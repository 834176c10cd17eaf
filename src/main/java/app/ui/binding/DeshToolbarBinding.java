/*
 * Finds the toolbar's six child views by id in an inflated layout, checks each one, and wraps them
 * in one binding whose root is the layout's ConstraintLayout. bind is the entry point; the
 * constructor only stores views. The logo card stays a bare View inside the nested
 * MenuCardBinding, not cast to a widget type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

/**
 * Binding for deshed_toolbar_2_layout, the layout DeshToolbar inflates: back button, logo card,
 * title, help icon, and the menu and settings icons.
 */
public final class DeshToolbarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final MenuCardBinding menuBinding;
  @NonNull public final TextView titleText;
  @NonNull public final ImageView iconView;
  @NonNull public final ImageView leftIcon;
  @NonNull public final ImageView rightIcon;

  public DeshToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull MenuCardBinding menuBinding, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuBinding = menuBinding;
    this.titleText = titleText;
    this.iconView = iconView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up each view in order; the first missing id is reported (ErrorReporter throws). */
  @NonNull
  public static DeshToolbarBinding bind(@NonNull View rootView) {
    // The array order fixes the indexes the constructor call reads: 0 back, 1 logo card, 2 title,
    // 3 help, 4 menu, 5 settings. Reordering ids without matching the casts below pairs views with
    // the wrong types.
    int[] ids = {R.id.toolbar_back_button, R.id.toolbar_logo_card, R.id.toolbar_title,
        R.id.toolbar_help_icon, R.id.toolbar_menu_icon, R.id.toolbar_settings_icon};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        ErrorReporter.reportMissingView("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The casts assume the layout's declared types; a root that is not a ConstraintLayout, or a
    // child of another class, fails here with ClassCastException.
    return new DeshToolbarBinding((ConstraintLayout) rootView, (ImageView) views[0],
        new MenuCardBinding(views[1]), (TextView) views[2], (ImageView) views[3],
        (ImageView) views[4], (ImageView) views[5]);
  }

  /** The logo card shown in place of the back button. */
  public static final class MenuCardBinding {
    /**
     * Kept as a plain View, so the card needs no particular widget class.
     */
    @NonNull public final View cardView;

    public MenuCardBinding(@NonNull View cardView) {
      this.cardView = cardView;
    }
  }
}
