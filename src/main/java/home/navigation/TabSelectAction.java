/*
 * Callback whose branch is fixed by kind. Kind 0 switches the held navigation to tab 0 (Layouts).
 * Any other kind reads the held o1_2 state at call time and returns a new j0.k_2 wrapping that
 * value cast to ru.l_2.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;

import du.e0_2;

import s0.o1_2;
import s0.x3_2;

public final class TabSelectAction implements ru.a_2 {

    public final int kind;
    public final Object target;

    public TabSelectAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((HomeBottomNavigation) target).onTabClicked(0);
                return e0_2.a;
            default:
                x3_2 state = (o1_2) target;
                return new j0.k_2((ru.l_2) state.getValue());
        }
    }
}
