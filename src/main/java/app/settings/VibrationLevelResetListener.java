/*
 * Reset handler for the vibration level dialog. It moves the seekbar to
 * HapticFeedbackHelper.hapticMode, shows the matching label and plays a key haptic. It saves
 * nothing; only the confirm listener writes settings.
 */
package app.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.feedback.KeyFeedbackPlayer;
import app.haptics.HapticFeedbackHelper;
import com.ixtebex.settings.ui.VibrationLevelDialog;

public final class VibrationLevelResetListener implements View.OnClickListener {
  public final SeekBar seekBar;
  public final TextView valueLabel;
  public final VibrationLevelDialog dialog;
  public final View view;

  public VibrationLevelResetListener(
      SeekBar seekBar, TextView valueLabel, VibrationLevelDialog dialog, View view) {
    this.seekBar = seekBar;
    this.valueLabel = valueLabel;
    this.dialog = dialog;
    this.view = view;
  }

  /** Resets the seekbar position and its label to the haptic mode level. */
  @Override
  public final void onClick(View v) {
    int level = HapticFeedbackHelper.hapticMode;
    seekBar.setProgress(level);
    valueLabel.setText(HapticFeedbackHelper.getHapticLabel(dialog.requireContext(), level));
    // The haptic plays on the view given at construction, not on the clicked view v.
    KeyFeedbackPlayer.INSTANCE.performKeyHaptic(view);
  }
}
