/*
 * Slider listener for bottom padding. Each progress change is stored only while the toggle is
 * checked, and the value label follows the slider. The commit callback runs once, when the drag
 * ends.
 */
package app.settings;

import android.widget.SeekBar;

import app.ui.binding.SettingsDetailLayoutBinding;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

import app.commit.SettingCommitListener;

public final class BottomSpaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BottomSpaceBaseSettingsItemView settingsView;
    public final SettingsViewModel viewModel;
    public final SettingCommitListener callback;

    public BottomSpaceSeekBarListener(BottomSpaceBaseSettingsItemView settingsView, SettingCommitListener callback, SettingsViewModel viewModel) {
        this.settingsView = settingsView;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        final BottomSpaceBaseSettingsItemView view = this.settingsView;
        SettingsDetailLayoutBinding binding = view.binding;
        // The stored value is progress + 1, which keeps 0 for "off"; progress 3 stores 4.
        if (binding.toggleSwitch.isChecked()) {
            viewModel.setSetting("keyboard_bottom_padding", Integer.valueOf(progress + 1));
        }
        // Reads progress from the bound seek bar rather than from the argument. The label is
        // updated even while the toggle is off.
        view.updateValueText(binding.seekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        // Committing here, rather than in onProgressChanged, sends one report per drag instead of
        // one per step.
        callback.b(settingsView.getSettingsName());
    }
}
