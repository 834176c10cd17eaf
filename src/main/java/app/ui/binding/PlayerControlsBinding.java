/*
 * Holds a ConstraintLayout section with a TextView, two SeekBars, a Button, two
 * AppCompatImageViews, an inner ConstraintLayout, a nested SwitchRowBinding and a plain View. The
 * constructor stores each reference as given, and getRoot returns the outer ConstraintLayout, not
 * volumeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Player controls section binding (title + seekbar + transport + volume + divider). */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleText;
  @NonNull public final SeekBar progressSeekBar;
  @NonNull public final Button playButton;
  @NonNull public final AppCompatImageView prevIcon;
  @NonNull public final AppCompatImageView nextIcon;
  @NonNull public final ConstraintLayout volumeLayout;
  @NonNull public final SeekBar volumeSeekBar;
  /**
   * A binding object for an included section rather than a view; its views are reached through its
   * own fields.
   */
  @NonNull public final SwitchRowBinding includedPanel;
  @NonNull public final View dividerView;

  /**
   * progressSeekBar and volumeSeekBar share a type, as do prevIcon and nextIcon, so argument
   * position alone decides which field each view lands in.
   */
  public PlayerControlsBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView titleText,
      @NonNull SeekBar progressSeekBar,
      @NonNull Button playButton,
      @NonNull AppCompatImageView prevIcon,
      @NonNull AppCompatImageView nextIcon,
      @NonNull ConstraintLayout volumeLayout,
      @NonNull SeekBar volumeSeekBar,
      @NonNull SwitchRowBinding includedPanel,
      @NonNull View dividerView) {
    this.root = root;
    this.titleText = titleText;
    this.progressSeekBar = progressSeekBar;
    this.playButton = playButton;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.volumeLayout = volumeLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.includedPanel = includedPanel;
    this.dividerView = dividerView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
