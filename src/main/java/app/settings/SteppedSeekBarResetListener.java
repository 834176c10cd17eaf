/*
 * Reset button listener for a stepped slider. It moves the slider back to lastSavedProgress and
 * then reports the setting through onSettingChanged.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;

import app.commit.SettingCommitListener;

public final class SteppedSeekBarResetListener implements View.OnClickListener {
    public final SettingsItemSteppedSeekBarView view;
    public final SettingCommitListener callback;

    public SteppedSeekBarResetListener(SettingsItemSteppedSeekBarView seekBar, SettingCommitListener callback) {
        this.view = seekBar;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SettingsItemSteppedSeekBarView seekBar = this.view;
        seekBar.setProgress(seekBar.lastSavedProgress);
        // The report is made here because a setProgress call from code never reaches
        // onStopTrackingTouch.
        callback.onSettingChanged(seekBar.getSettingsName());
    }
}
