/*
 * Holds a row of views under a ConstraintLayout root: a ConstraintLayout named button, two divider
 * Views, a Switch with its TextView, a RecyclerView and another TextView. The constructor only
 * stores the views in declared order, getRoot returns the root, and no listener is set here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SwitchListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout button;

  @NonNull public final View divider;

  @NonNull public final Switch switchPrompts;

  @NonNull public final RecyclerView tabButtons;

  @NonNull public final TextView text;

  @NonNull public final TextView textPrompts;

  @NonNull public final View viewDivider3;

  /**
   * divider and viewDivider3 are both View, and text and textPrompts are both TextView, so a
   * swapped pair still compiles.
   */
  public SwitchListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout button,
      @NonNull View divider, @NonNull Switch switchPrompts, @NonNull RecyclerView tabButtons,
      @NonNull TextView text, @NonNull TextView textPrompts, @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.switchPrompts = switchPrompts;
    this.tabButtons = tabButtons;
    this.text = text;
    this.textPrompts = textPrompts;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
