/*
 * Two-argument composable lambda chosen by kind: kind 0 draws
 * HomeBottomNavigation.NavigationContent, and any other kind calls a() on the stored h0_2. Both
 * pass ah.b.c(1) as the flags and ignore o1.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

import n0.h0_2;

public final class HomeNavSwitcher implements ru.p_2 {
    public final int kind;
    public final Object target; // Can be HomeBottomNavigation or h0_2

    /**
     * The first constructor argument is discarded; only kind and target are kept.
     */
    public HomeNavSwitcher(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object m(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                HomeBottomNavigation navigation = (HomeBottomNavigation) this.target;
                s0.l_2 s = (s0.l_2) o;
                int i = HomeBottomNavigation.DEFAULT_TAB_INDEX;
                navigation.NavigationContent(ah.b.c(1), s);


                return e0_2.a;
            }
            default: {
                h0_2 navHost = (h0_2) this.target;
                s0.l_2 s = (s0.l_2) o;
                navHost.a(ah.b.c(1), s);

                return e0_2.a;
            }
        }
    }
}
