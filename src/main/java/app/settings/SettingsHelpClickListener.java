/*
 * Click handler on the settings home fragment that, through NavigationHelper, follows action
 * 2131427424 with slide animations and no arguments, but only while destination 2131428735 is
 * current; otherwise the click does nothing.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsHomeFragment;

import fenlenor.NavControllerProvider;

public final class SettingsHelpClickListener implements View.OnClickListener {
    public final SettingsHomeFragment fragment;

    public SettingsHelpClickListener(SettingsHomeFragment settingsHomeFragment) {
        this.fragment = settingsHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationHelper.navigateToSettingsPage(
                NavControllerProvider.findNavController(this.fragment),
                2131428735,
                2131427424,
                null);
    }
}
