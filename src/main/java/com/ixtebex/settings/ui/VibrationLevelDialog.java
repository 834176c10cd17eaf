/*
 * Bottom sheet for the vibration level. onViewCreated looks up its views directly with
 * findViewById and starts both the seek bar and the label from
 * settings.keyboardSettings.vibrateLevel. It then hands the seek bar and label to the listeners
 * that handle dragging, confirming and resetting. onCreateDialog gives the dialog window a
 * transparent background.
 */
package com.ixtebex.settings.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import app.haptics.HapticFeedbackHelper;
import inputui.InputUiClickListener;
import app.settings.SettingsBottomSheetDialog;
import app.settings.VibrationLevelConfirmListener;
import app.settings.VibrationLevelResetListener;

public final class VibrationLevelDialog extends SettingsBottomSheetDialog {

    public VibrationLevelDialog() {
        // Passes the layout resource ID that must contain all five views looked up in
        // onViewCreated.
        super(2131624052);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The results are used without null checks, so the layout has to contain every one of
        // these IDs.
        SeekBar hapticSeekbar = view.findViewById(2131428702);
        TextView vibrationLevelLabel = view.findViewById(2131429125);
        View rightButton = view.findViewById(2131427610);
        View leftButton = view.findViewById(2131427565);
        View defaultButton = view.findViewById(2131429005);

        // The seek bar and label start from the same stored level, so they agree before any drag;
        // progress is set before the listener exists, so no change callback fires for it.
        hapticSeekbar.setProgress(settings.keyboardSettings.vibrateLevel);
        vibrationLevelLabel.setText(
                HapticFeedbackHelper.getHapticLabel(
                        requireContext(), settings.keyboardSettings.vibrateLevel));

        // Dragging is handled by VibrationLevelSeekBarListener, which relabels on user changes and
        // vibrates when the drag ends.
        hapticSeekbar.setOnSeekBarChangeListener(
                new VibrationLevelSeekBarListener(vibrationLevelLabel, this));

        // The confirm listener receives the label, this dialog and the seek bar, so it has
        // everything it needs to read the chosen level.
        rightButton.setOnClickListener(
                new VibrationLevelConfirmListener(vibrationLevelLabel, this, hapticSeekbar));

        leftButton.setOnClickListener(new InputUiClickListener(1, this));

        // The reset listener also receives defaultButton itself, along with the seek bar, label
        // and dialog.
        defaultButton.setOnClickListener(
                new VibrationLevelResetListener(
                        hapticSeekbar, vibrationLevelLabel, this, defaultButton));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is created by the base class; only its window background is changed here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the dialog is returned unchanged.
        if (window != null) {
            // Makes the dialog window background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
