/*
 * Composable lambda that renders the home bottom navigation bar through
 * HomeBottomNavigation.NavigationBar, or calls w() when the check on the changed flags fails.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

public final class HomeBottomNavBarComposable implements ru.p_2 {
    public final HomeBottomNavigation navigation;

    public HomeBottomNavBarComposable(HomeBottomNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object m(Object o, Object o1) {
        s0.l_2 s = (s0.l_2) o;
        int intValue = (Integer) o1;
        int i = HomeBottomNavigation.DEFAULT_TAB_INDEX;
        // For example flags 2 give (2 & 3) == 2, so false is passed; flags 3 pass true.
        if (s.C(intValue & 1, (intValue & 3) != 2)) {
            this.navigation.NavigationBar(null, s, 0);
        } else {
            s.w();
        }


        return e0_2.a;
    }


}
