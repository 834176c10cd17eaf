/*
 * Keeps references to a ConstraintLayout root, its two Buttons, one SeekBar and two TextViews; the
 * constructor copies each argument into a final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Seekbar panel binding (left/right buttons + slider + min/max labels). */
public final class SeekBarPanelBinding3 implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final Button leftButton;
  @NonNull public final Button rightButton;
  @NonNull public final SeekBar volumeSeekBar;
  @NonNull public final TextView minText;
  @NonNull public final TextView maxText;

  /**
   * Arguments of the same type, the two Buttons and the two TextViews, are matched to fields by
   * position only; a caller passing them swapped gets no compile error.
   */
  public SeekBarPanelBinding3(
      @NonNull ConstraintLayout root,
      @NonNull Button leftButton,
      @NonNull Button rightButton,
      @NonNull SeekBar volumeSeekBar,
      @NonNull TextView minText,
      @NonNull TextView maxText) {
    this.root = root;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.volumeSeekBar = volumeSeekBar;
    this.minText = minText;
    this.maxText = maxText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
