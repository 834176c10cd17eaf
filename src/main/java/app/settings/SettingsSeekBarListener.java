/*
 * Generic settings slider listener. Each progress step is written to the view model under the
 * view's setting name, and the reset control and label highlight follow the value. The commit
 * callback runs when the drag ends.
 */
package app.settings;

import android.widget.SeekBar;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import app.commit.SettingCommitListener;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsViewModel viewModel;
    public final SettingsItemSeekBarView seekBar;
    public final SettingCommitListener callback;

    public SettingsSeekBarListener(SettingsViewModel viewModel, SettingsItemSeekBarView seekBar, SettingCommitListener callback) {
        this.viewModel = viewModel;
        this.seekBar = seekBar;
        this.callback = callback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        final SettingsItemSeekBarView view = this.seekBar;
        viewModel.setSetting(view.getSettingsName(), Integer.valueOf(progress));
        // Reset is offered only when progress differs from defaultProgress. With defaultProgress
        // 2, progress 3 shows it and progress 2 hides it.
        view.setResetVisibility(progress != view.defaultProgress);
        view.highlightSelectedLabel(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        callback.onSettingChanged(this.seekBar.getSettingsName());
    }
}
