/*
 * Joins a ConstraintLayout root with two nested binding objects, one for each included section, so
 * callers reach those sections' views through firstPanel and secondPanel; getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Nested panel binding (root + two include bindings). */
public final class NestedPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ButtonTextBinding firstPanel;
  @NonNull public final ListScreenBinding secondPanel;

  /**
   * Stores the three given objects unchanged.
   */
  public NestedPanelBinding(
      @NonNull ConstraintLayout root,
      @NonNull ButtonTextBinding firstPanel,
      @NonNull ListScreenBinding secondPanel) {
    this.root = root;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
