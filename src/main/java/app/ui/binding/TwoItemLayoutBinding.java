/*
 * Holds a ConstraintLayout root with a title, an action Button and two nested SwitchItemBinding
 * instances. All of them are passed ready-made to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.room.util.SwitchItemBinding;
import androidx.viewbinding.ViewBinding;

public final class TwoItemLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final TextView titleView;

  public final SwitchItemBinding firstItem;

  public final SwitchItemBinding secondItem;

  /**
   * The parameters interleave the items as firstItem, actionButton, secondItem, titleView, which
   * differs from the field order. Positional callers must follow this signature.
   */
  public TwoItemLayoutBinding(
      ConstraintLayout rootView,
      SwitchItemBinding firstItem,
      Button actionButton,
      SwitchItemBinding secondItem,
      TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
