/*
 * Disposable-effect callback that attaches a HomePreDrawListener for the given view and state,
 * then returns a PreDrawListenerRemover built from the same view and listener.
 */
package home.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixtebex.home.components.HomeBottomNavigation;

import s0.o1_2;
import s0.q0_2;

public final class HomeViewObserverEffect implements ru.l_2 {
    public final View view;
    public final o1_2 state;

    public HomeViewObserverEffect(View view, o1_2 state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final Object b(Object o) {
        q0_2 disposableEffect = (q0_2) o;
        int i = HomeBottomNavigation.DEFAULT_TAB_INDEX;
        disposableEffect.getClass();

        View view = this.view;
        HomePreDrawListener listener = new HomePreDrawListener(view, state);

        ViewTreeObserver vto = view.getViewTreeObserver();
        // If getViewTreeObserver returns null, the listener is not added, but the remover is still
        // returned.
        if (vto != null) {
            vto.addOnPreDrawListener(listener);
        }

        return new PreDrawListenerRemover(view, listener);
    }
}
