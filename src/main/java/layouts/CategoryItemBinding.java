/*
 * Keeps the already-located views of one tab as public final fields, and getRoot hands back the
 * ConstraintLayout as the binding's root view for any ViewBinding caller.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one sticker category tab: its name, the selection indicator and its icon. */
public final class CategoryItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView title;
  public final AppCompatImageView indicator;
  public final AppCompatImageView icon;

  /**
   * Stores each view exactly as given, with no lookup and no null check, so a null argument
   * surfaces only when the field is used.
   */
  public CategoryItemBinding(ConstraintLayout root, TextView title, AppCompatImageView indicator,
      AppCompatImageView icon) {
    this.root = root;
    this.title = title;
    this.indicator = indicator;
    this.icon = icon;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
