/*
 * One-argument callback chosen by kind: kind 0 accepts an Integer and does nothing else, while any
 * other kind writes the unit value under key b0_2.w into the given i0_2.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

import m2.b0_2;
import m2.h0_2;
import m2.i0_2;

public final class HomeNavigationHandler implements ru.l_2 {
    public final int kind;

    public HomeNavigationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object o) {
        switch (this.kind) {
            // Unboxing throws NullPointerException for a null argument.
            case 0: {
                ((Integer) o).intValue();
                int i = HomeBottomNavigation.DEFAULT_TAB_INDEX;
                return e0_2.a;
            }
            default: {
                i0_2 clearAndSetSemantics = (i0_2) o;
                h0_2 key = b0_2.w;
                e0_2 unit = e0_2.a;
                clearAndSetSemantics.b(key, unit);
                return unit;
            }
        }
    }
}
