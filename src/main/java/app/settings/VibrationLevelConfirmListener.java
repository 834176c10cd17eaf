/*
 * Confirm handler for the vibration level dialog: it saves the chosen level to the dialog's view
 * model and then dismisses the dialog.
 */
package app.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.haptics.HapticFeedbackHelper;
import com.ixtebex.settings.ui.VibrationLevelDialog;
import kotlin.jvm.internal.Intrinsics;

public final class VibrationLevelConfirmListener implements View.OnClickListener {
  public final TextView valueLabel;
  public final VibrationLevelDialog dialog;
  public final SeekBar seekBar;

  public VibrationLevelConfirmListener(
      TextView valueLabel, VibrationLevelDialog dialog, SeekBar seekBar) {
    this.valueLabel = valueLabel;
    this.dialog = dialog;
    this.seekBar = seekBar;
  }

  @Override
  public final void onClick(View v) {
    // If the label still shows the label for hapticMode, hapticMode itself is saved rather than
    // the seekbar progress.
    if (Intrinsics.areEqual(
        valueLabel.getText(),
        HapticFeedbackHelper.getHapticLabel(
            dialog.requireContext(), HapticFeedbackHelper.hapticMode))) {
      dialog.getViewModel().setSetting("vibrate_level", HapticFeedbackHelper.hapticMode);
    } else {
      // For progress 0 there are three writes: vibrate_level 0, vibrate false, then vibrate_level
      // hapticMode, and the last write wins.
      dialog.getViewModel().setSetting("vibrate_level", seekBar.getProgress());
      // A level of zero turns vibration off and restores the stored level
      if (seekBar.getProgress() == 0) {
        dialog.getViewModel().setSetting("vibrate", Boolean.FALSE);
        dialog.getViewModel().setSetting("vibrate_level", HapticFeedbackHelper.hapticMode);
      }
    }
    // Dismissal follows every branch, so the dialog closes after any save.
    dialog.dismiss();
  }
}
