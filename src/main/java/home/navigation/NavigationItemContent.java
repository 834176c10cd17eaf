/*
 * Callback that renders navigation.BottomBar with the stored modifier each time m runs. The flags
 * argument is spreadBits(1), which evaluates to 1 because bit 0 lies outside both of the masks
 * that get shifted.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

import language.layout.SegmentHelper;

/**
 * Re-invokes the navigation's bottom bar composable with the given modifier.
 */
public final class NavigationItemContent implements ru.p_2 {

    public final HomeBottomNavigation navigation;
    public final f1.i_2 modifier;

    public NavigationItemContent(HomeBottomNavigation navigation, f1.i_2 modifier, int changed) {
        this.navigation = navigation;
        this.modifier = modifier;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        navigation.BottomBar(modifier, composer, SegmentHelper.spreadBits(1));
        return e0_2.a;
    }
}
