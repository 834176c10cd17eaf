/*
 * Holds a settings detail screen under a ConstraintLayout root. It contains header and body
 * ConstraintLayouts, a SeekBar, a Switch, two TextViews, two dividers, and a nested
 * CounterLayoutBinding for four counters. The constructor only stores these.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsDetailLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout headerLayout;

  /**
   * If this comes from CounterLayoutBinding.bind, check it for null first, because bind returns
   * null when a counter view is missing.
   */
  public final CounterLayoutBinding itemBinding;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final SeekBar seekBar;

  public final View secondDivider;

  public final Switch toggleSwitch;

  public final View firstDivider;

  public SettingsDetailLayoutBinding(
      ConstraintLayout rootView,
      ConstraintLayout bodyLayout,
      ConstraintLayout headerLayout,
      SeekBar seekBar,
      Switch toggleSwitch,
      CounterLayoutBinding itemBinding,
      TextView primaryText,
      TextView secondaryText,
      View firstDivider,
      View secondDivider) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.seekBar = seekBar;
    this.toggleSwitch = toggleSwitch;
    this.itemBinding = itemBinding;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
