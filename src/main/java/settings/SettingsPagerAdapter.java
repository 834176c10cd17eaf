/*
 * Supplies the three pages of a tabbed settings screen to a ViewPager, one fragment per title.
 */
package settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.KeyboardSetupFragment;
import app.settings.MainNavFragment;
import app.themes.picker.ThemesFragment;

public final class SettingsPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The page count comes from this array, so its order must match the cases in getItem.
	 */
	public final String[] tabTitles = {"Layouts", "Themes", "Settings"};

	public SettingsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final int getCount() {
		return tabTitles.length;
	}

	/**
	 * One page per tab: the layouts page, the theme picker and the settings navigation.
	 */
	@Override
	public final Fragment getItem(int position) {
		// Builds a new fragment on each call. Position 2, and any value other than 0 or 1, falls
		// through to MainNavFragment.
		switch (position) {
			case 0:
				return new KeyboardSetupFragment();
			case 1:
				return new ThemesFragment();
			default:
				return new MainNavFragment();
		}
	}
}
