/*
 * Reset-button click handler for the long-press duration dialog. It reads the device default
 * long-press duration from resources and turns it into a seekbar position using the dialog's
 * minimum and step. It then moves the seekbar to that position and sets the label to the default
 * duration.
 */
package app.settings;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtebex.R;
import com.ixtebex.settings.ui.LongPressDurationDialog;

public final class LongPressDurationListener implements View.OnClickListener {
  public final SeekBar seekBar;
  public final LongPressDurationDialog dialog;
  public final Resources resources;
  public final TextView valueLabel;

  /**
   * Handles the reset button click to set the seekbar position to the configured default
   * long-press duration.
   */
  public LongPressDurationListener(
      SeekBar seekBar, LongPressDurationDialog dialog, Resources resources, TextView valueLabel) {
    this.seekBar = seekBar;
    this.dialog = dialog;
    this.resources = resources;
    this.valueLabel = valueLabel;
  }

  @Override
  public final void onClick(View v) {
    int currentDeviceValue =
        resources.getInteger(R.integer.config_long_press_duration_device_default);
    // Guard against a non-positive step to avoid dividing by zero
    int step = dialog.durationStep <= 0 ? 1 : dialog.durationStep;
    // Progress counts whole steps above the minimum, and integer division drops any remainder;
    // e.g. default 500, min 100, step 50 gives (500 - 100) / 50 = 8, while default 525 also gives
    // 8.
    int seekBarProgress = (currentDeviceValue - dialog.minDuration) / step;
    seekBar.setProgress(seekBarProgress);
    // The label is formatted from the resource default itself, not from the truncated progress, so
    // label and position agree exactly only when the default falls on a step.
    valueLabel.setText(
        dialog.getString(
            R.string.long_press_time_label,
            resources.getInteger(R.integer.config_long_press_duration_device_default)));
  }
}
