/*
 * Click handler on the settings home fragment that follows action 2131427428 through
 * NavigationHelper, with slide animations and no arguments, only when destination 2131428735 is
 * current; from any other destination the click is ignored.
 */
package app.settings;

import android.view.View;

import com.ixtebex.settings.ui.SettingsHomeFragment;

import fenlenor.NavControllerProvider;

public final class SettingsNavClickListener implements View.OnClickListener {
    public final SettingsHomeFragment fragment;

    public SettingsNavClickListener(SettingsHomeFragment settingsHomeFragment) {
        this.fragment = settingsHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationHelper.navigateToSettingsPage(
                NavControllerProvider.findNavController(this.fragment),
                2131428735,
                2131427428,
                null);
    }
}
