/*
 * Click listener that ignores the clicked view and hands its commit callback to the stored switch
 * item's onToggleClicked. The item then decides how to toggle and when to report.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

import app.commit.SettingCommitListener;

public final class SwitchClickListener implements View.OnClickListener {
    public final SettingsSwitchItemView view;
    public final SettingCommitListener callback;

    public SwitchClickListener(SettingsSwitchItemView view, SettingCommitListener callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.view.onToggleClicked(this.callback);
    }
}
