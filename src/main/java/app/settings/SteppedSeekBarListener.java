/*
 * Listener for a stepped settings slider. It stores every progress change at once and reports the
 * setting through onSettingChanged when a drag ends.
 */
package app.settings;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;

import app.commit.SettingCommitListener;

public final class SteppedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsViewModel viewModel;
    public final SettingsItemSteppedSeekBarView seekBar;
    public final SettingCommitListener callback;

    public SteppedSeekBarListener(SettingsViewModel viewModel, SettingsItemSteppedSeekBarView seekBar, SettingCommitListener callback) {
        this.viewModel = viewModel;
        this.seekBar = seekBar;
        this.callback = callback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        final SettingsItemSteppedSeekBarView view = this.seekBar;
        viewModel.setSetting(view.getSettingsName(), Integer.valueOf(progress));
        // Compares against lastSavedProgress, not a fixed default, so reset appears only after the
        // slider moves away from the saved step. With lastSavedProgress 4, progress 4 hides it.
        view.setResetVisible(progress != view.lastSavedProgress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        callback.onSettingChanged(this.seekBar.getSettingsName());
    }
}
