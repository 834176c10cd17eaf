/*
 * Pre-draw listener that, before each draw of the view, reads the view's insets and writes a
 * Boolean into stateHolder; it always returns true, so the drawing pass goes ahead.
 */
package home.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.views.a1_2;
import app.views.g0_2;
import app.views.q0_2;

import com.ixtebex.home.components.HomeBottomNavigation;

import java.util.WeakHashMap;

import s0.o1_2;

public final class HomePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final o1_2 stateHolder;
    public final View view;

    public HomePreDrawListener(View rootView, o1_2 stateHolder) {
        this.stateHolder = stateHolder;
        this.view = rootView;
    }

    @Override
    public final boolean onPreDraw() {
        int i = HomeBottomNavigation.DEFAULT_TAB_INDEX;
        WeakHashMap<View, q0_2> listeners = g0_2.a;
        a1_2 insets = g0_2.e_2.a(this.view);
        // With no insets, null is passed to su.j.a along with Boolean.TRUE; otherwise the result
        // of q(8) is passed.
        Boolean areInsetsVisible = su.j.a(insets != null ? Boolean.valueOf(insets.a.q(8)) : null, Boolean.TRUE);
        this.stateHolder.setValue(areInsetsVisible);
        return true;
    }
}
