/*
 * Keeps the vibration label in step with the seek bar during user drags and vibrates at the chosen
 * level when a drag ends. The label text comes from HapticFeedbackHelper using the dialog's
 * context, obtained through requireContext, so change events must only arrive while the dialog is
 * attached.
 */
package com.ixtebex.settings.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import app.feedback.KeyFeedbackPlayer;
import app.haptics.HapticFeedbackHelper;

public final class VibrationLevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The label updated on each user change, held directly rather than looked up again.
     */
    public final TextView label;
    /**
     * Used only to obtain a context for building the label text.
     */
    public final VibrationLevelDialog dialog;

    public VibrationLevelSeekBarListener(TextView labelBtn, VibrationLevelDialog vibrationLevelDialog) {
        label = labelBtn;
        dialog = vibrationLevelDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code arrive with fromUser false and leave the label alone.
        if (fromUser) {
            // The local name shadows the field, which is why the next line writes through
            // this.label.
            String label = HapticFeedbackHelper.getHapticLabel(dialog.requireContext(), progress);
            this.label.setText(label);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No action
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The int progress is widened to long for vibrate, for example 40 becomes 40L, so the user
        // feels the level they released on.
        long progress = seekBar.getProgress();
        KeyFeedbackPlayer.INSTANCE.vibrate(progress);
    }
}
