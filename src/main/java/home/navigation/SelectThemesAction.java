/*
 * Click callback that switches the held navigation to tab 1, the index that NavigationBarContent
 * treats as Themes.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

public final class SelectThemesAction implements ru.a_2 {

    public final HomeBottomNavigation navigation;

    public SelectThemesAction(HomeBottomNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object a() {
        navigation.onTabClicked(1);
        return e0_2.a;
    }
}
