/*
 * Holds a ConstraintLayout root and an IconLabelLayoutBinding for an icon-and-label item. getRoot
 * returns this outer root, not the nested binding's.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class NestedItemLayoutBinding implements ViewBinding {
  public final IconLabelLayoutBinding nestedItem;

  public final ConstraintLayout rootView;

  public NestedItemLayoutBinding(
      ConstraintLayout rootView,
      IconLabelLayoutBinding nestedItem) {
    this.rootView = rootView;
    this.nestedItem = nestedItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
