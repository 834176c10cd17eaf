/*
 * Holds a panel's views under a ConstraintLayout root: several texts, a divider and two nested
 * bindings, TwoItemLayoutBinding and DualButtonLayoutBinding, whose views are reached through
 * those objects. The constructor stores every argument, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView successCount;

  @NonNull public final TwoItemLayoutBinding successfulKeysBinding;

  @NonNull public final TextView txtKeystrokes;

  @NonNull public final DualButtonLayoutBinding txtKeystrokesBinding;

  /**
   * This is a plain TextView despite the Binding suffix on its name, unlike successfulKeysBinding
   * and txtKeystrokesBinding, which are nested binding objects.
   */
  @NonNull public final TextView txtLastEnabledBinding;

  @NonNull public final TextView txtMainTitle;

  @NonNull public final TextView txtRelativeStart;

  @NonNull public final View viewDivider1;

  /**
   * viewDivider1 is the second parameter though it is the last field, so callers must pass it
   * right after the root.
   */
  public StatsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewDivider1, @NonNull TextView successCount,
      @NonNull TwoItemLayoutBinding successfulKeysBinding, @NonNull TextView txtKeystrokes,
      @NonNull DualButtonLayoutBinding txtKeystrokesBinding,
      @NonNull TextView txtLastEnabledBinding, @NonNull TextView txtMainTitle,
      @NonNull TextView txtRelativeStart) {
    this.rootView = rootView;
    this.successCount = successCount;
    this.successfulKeysBinding = successfulKeysBinding;
    this.txtKeystrokes = txtKeystrokes;
    this.txtKeystrokesBinding = txtKeystrokesBinding;
    this.txtLastEnabledBinding = txtLastEnabledBinding;
    this.txtMainTitle = txtMainTitle;
    this.txtRelativeStart = txtRelativeStart;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
