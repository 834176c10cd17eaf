/*
 * Handles the bottom-padding toggle. It stores 1 when the toggle is turned on and 0 when it is
 * turned off, resets the slider, and shows or hides the slider body. It then reports the setting's
 * name through the commit callback.
 */
package app.settings;

import android.widget.CompoundButton;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

import app.commit.SettingCommitListener;

public final class BottomSpaceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsViewModel viewModel;
    public final BottomSpaceBaseSettingsItemView settingsView;
    public final SettingCommitListener callback;

    public BottomSpaceCheckListener(BottomSpaceBaseSettingsItemView settingsView, SettingCommitListener callback, SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.settingsView = settingsView;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = BottomSpaceBaseSettingsItemView.DEFAULT_FLAGS;
        compoundButton.getClass();
        // These values match BottomSpaceSeekBarListener, which stores progress + 1 while the
        // toggle is on. Turning the toggle on writes 1, the same value that progress 0 gives after
        // the reset below.
        viewModel.setSetting("keyboard_bottom_padding", Integer.valueOf(isChecked ? 1 : 0));
        BottomSpaceBaseSettingsItemView settingsView = this.settingsView;
        settingsView.setProgress(0);
        settingsView.binding.bodyLayout.setVisibility(isChecked ? 0 : 8);
        callback.b(settingsView.getSettingsName());
    }
}
