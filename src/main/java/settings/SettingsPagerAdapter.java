package settings;

import fragments.FragmentPageAdapter;
import fragments.FragmentRegistry;

public final class SettingsPagerAdapter extends FragmentPageAdapter {
	/**
	 * getCount follows this array, so a new tab needs its title here.
	 */
	public final String[] tabTitles = {"Layouts", "Themes", "Settings"};

	public SettingsPagerAdapter(FragmentRegistry fm) {
		super(fm);
	}

	@Override
	public final int getCount() {
		return tabTitles.length;
	}
}
