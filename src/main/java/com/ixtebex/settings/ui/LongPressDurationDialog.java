/*
 * Bottom-sheet dialog that edits the long-press duration with a seek bar whose positions stand for
 * fixed steps between a minimum and a maximum read from integer resources. onViewCreated sets the
 * range and starting position from settings.keyboardSettings.longPressTimeout and keeps a value
 * label current while the bar moves. It passes the bar, the resources and the label to the
 * listeners of the two buttons and the textMax view.
 */
package com.ixtebex.settings.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.premium.ui.PremiumDialogClickListener;
import app.vellabex.adapter.SwitchingClickListener;

import com.ixtebex.R;

import app.settings.LongPressDurationListener;
import app.settings.SettingsBottomSheetDialog;

public final class LongPressDurationDialog extends SettingsBottomSheetDialog {

  public LongPressDurationDialog() {
    super(R.layout.fragment_long_press_duration_dialog);
  }

  public int minDuration;
  public int maxDuration;
  /**
   * Replaced from resources in onViewCreated; a zero or negative step is treated as 1 wherever it
   * divides or multiplies.
   */
  public int durationStep = 1;

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    Resources resources = getResources();
    minDuration = resources.getInteger(R.integer.min_long_press_duration);
    maxDuration = resources.getInteger(R.integer.max_long_press_duration);
    durationStep = resources.getInteger(R.integer.long_press_duration_step);
    SeekBar seekBar = rootView.findViewById(R.id.seekBarDuration);
    View valueLabel = rootView.findViewById(R.id.selectedValue);
    View confirmView = rootView.findViewById(R.id.textMax);
    View rightButton = rootView.findViewById(R.id.right);
    View leftButton = rootView.findViewById(R.id.left);
    int range = maxDuration - minDuration;
    // e.g. min 100, max 1000 and step 50 give a maximum of 18.
    seekBar.setMax(range / (durationStep <= 0 ? 1 : durationStep));
    ((TextView) valueLabel)
        .setText(
            getString(
                R.string.settings_long_press_duration_value,
                settings.keyboardSettings.longPressTimeout));
    int progress = settings.keyboardSettings.longPressTimeout - minDuration;
    // A timeout of 300 gives (300-100)/50 = 4; a timeout between steps truncates down, and one
    // below the minimum gives a negative progress that SeekBar clamps to 0.
    seekBar.setProgress(progress / (durationStep <= 0 ? 1 : durationStep));
    seekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            // Inverse of the start mapping: position 4 shows 4*50+100 = 300. Programmatic changes
            // fire this too.
            int progress = i * (durationStep <= 0 ? 1 : durationStep) + minDuration;
            ((TextView) valueLabel)
                .setText(
                    getString(
                        R.string.settings_long_press_duration_value,
                        progress));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
          }
        });
    rightButton.setOnClickListener(new SwitchingClickListener(this, 1, seekBar));
    leftButton.setOnClickListener(new PremiumDialogClickListener(2, this));
    confirmView.setOnClickListener(
        new LongPressDurationListener(seekBar, this, resources, (TextView) valueLabel));
  }
}
