/*
 * Click handler on the settings home screen that ignores the clicked view. It gets the nav
 * controller from the fragment at click time and navigates from the keyboard destination through
 * the settingsHomeToPremium action.
 */
package app.settings;

import android.view.View;

import com.ixtebex.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

public final class SettingsHomeActionListener implements View.OnClickListener {
    public final SettingsHomeFragment fragment;

    public SettingsHomeActionListener(SettingsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavigationHelper.navigateToSettingsPage(
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
            R.id.keyboard,
            R.id.settingsHomeToPremium,
            null
        );
    }
}
