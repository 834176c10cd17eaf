/*
 * Holds the views of a panel rooted at a FrameLayout: a Button, a LinearLayout, a RecyclerView, a
 * TextView and a plain View. The constructor stores each reference in a final field, and getRoot
 * returns the FrameLayout, the view a caller attaches or sets as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Header list panel binding (root + header + list + divider). */
public final class FramedListBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final Button actionButton;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final RecyclerView itemList;
  @NonNull public final TextView headerText;
  @NonNull public final View divider;

  /**
   * Argument order must match field order exactly; headerText comes after itemList, and the plain
   * View comes last.
   */
  public FramedListBinding(
      @NonNull FrameLayout root,
      @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView itemList,
      @NonNull TextView headerText,
      @NonNull View divider) {
    this.root = root;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.headerText = headerText;
    this.divider = divider;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
