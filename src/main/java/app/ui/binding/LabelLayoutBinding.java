/*
 * Holds a ConstraintLayout root and one TextView inside it. Both are passed ready-made to the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public LabelLayoutBinding(ConstraintLayout rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
