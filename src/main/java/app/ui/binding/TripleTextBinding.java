/*
 * Holds a LinearLayout root with an ImageView, two inner LinearLayouts and three TextViews; the
 * constructor stores each given view, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Triple text panel binding (root + row + three texts). */
public final class TripleTextBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView iconView;
  /**
   * firstRow and secondRow are ViewGroups, so changing their visibility shows or hides all of
   * their children at once.
   */
  @NonNull public final LinearLayout firstRow;
  @NonNull public final LinearLayout secondRow;
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final TextView thirdText;

  /**
   * root, firstRow and secondRow share the LinearLayout type, so a swapped argument compiles and
   * can change what getRoot returns.
   */
  public TripleTextBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView iconView,
      @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.root = root;
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
