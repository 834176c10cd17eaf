/*
 * Bottom sheet for the key sound level. onViewCreated checks each required view in turn and
 * reports the first missing ID through ErrorReporter; if all are found, it binds them into
 * SeekBarPanelBinding2. The seek bar and the level label start from
 * settings.keyboardSettings.soundLevel, and user drags update the label as they happen. Releasing
 * the thumb plays a key sound at the chosen level. The two buttons and the min text each get their
 * own click listener.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.MultiActionClickListener;
import app.ui.binding.SeekBarPanelBinding2;
import errors.ErrorReporter;
import app.feedback.KeyFeedbackPlayer;
import guide.GuideClickListener;
import app.settings.SettingsBottomSheetDialog;
import app.stickers.actions.PreviewClickListener;
import androidx.viewbinding.ViewBindings;

public final class SoundLevelDialog extends SettingsBottomSheetDialog {

    /**
     * Assigned only after all lookups succeed; the seek bar listener reads binding.maxText on each
     * user change, so it depends on this having been set first.
     */
    public SeekBarPanelBinding2 binding;

    public SoundLevelDialog() {
        // Passes the layout resource ID that onViewCreated expects to have a ConstraintLayout
        // root.
        super(2131624051);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId follows the lookup in progress, so a null result leaves it naming the missing
        // view for the final failure message.
        int missingId = 2131427565;
        Button leftButton = (Button) ViewBindings.findChildViewById(view, 2131427565);
        if (leftButton != null) {
            missingId = 2131427610;
            Button rightButton = (Button) ViewBindings.findChildViewById(view, 2131427610);
            if (rightButton != null) {
                missingId = 2131428701;
                SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(view, 2131428701);
                if (volumeSeekBar != null) {
                    missingId = 2131429005;
                    TextView minText = (TextView) ViewBindings.findChildViewById(view, 2131429005);
                    if (minText != null) {
                        missingId = 2131429101;
                        TextView maxText = (TextView) ViewBindings.findChildViewById(view, 2131429101);
                        if (maxText != null) {
                            missingId = 2131429102;
                            // This TextView is required to exist but is not stored in the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, 2131429102) != null) {
                                binding = new SeekBarPanelBinding2(
                                        (ConstraintLayout) view, leftButton, rightButton, volumeSeekBar, minText, maxText);
                                // Progress is set before the listener is attached, so the listener
                                // does not see this initial value; the label is filled in
                                // explicitly just below.
                                volumeSeekBar.setProgress(settings.keyboardSettings.soundLevel);
                                Context context = requireContext();
                                // At exactly 50 the label shows a string resource instead of a
                                // number; any other value shows as a percentage, for example 73
                                // becomes "73%". The same rule is repeated in onProgressChanged so
                                // both paths format alike.
                                binding.maxText.setText(
                                        settings.keyboardSettings.soundLevel == 50
                                                ? context.getString(2132083410)
                                                : settings.keyboardSettings.soundLevel + "%");
                                binding.volumeSeekBar.setOnSeekBarChangeListener(
                                        new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                                                // Only user drags relabel; changes made from code
                                                // arrive with fromUser false and are ignored here.
                                                if (b) {
                                                    TextView label = binding.maxText;
                                                    Context context = requireContext();
                                                    label.setText(
                                                            progress == 50
                                                                    ? context.getString(2132083410)
                                                                    : progress + "%");
                                                }
                                            }

                                            @Override
                                            public final void onStartTrackingTouch(SeekBar seekBar) {}

                                            @Override
                                            public final void onStopTrackingTouch(SeekBar seekBar) {
                                                // The int progress is widened to float for
                                                // playKeySound, for example 73 becomes 73.0f; the
                                                // first argument is passed unchanged.
                                                float progress = seekBar.getProgress();
                                                KeyFeedbackPlayer.INSTANCE.playKeySound(97, progress);
                                            }
                                        });
                                // Each button gets its own listener holding this dialog, so the
                                // listeners can act on the dialog that created them.
                                binding.rightButton.setOnClickListener(new GuideClickListener(3, this));
                                binding.leftButton.setOnClickListener(new PreviewClickListener(1, this));
                                binding.minText.setOnClickListener(new MultiActionClickListener(2, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
