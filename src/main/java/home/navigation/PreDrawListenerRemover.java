/*
 * Disposal hook for a registered HomePreDrawListener. d() removes the listener from the view's
 * tree observer, fetched at disposal time rather than stored, and does nothing if the view returns
 * no observer.
 */
package home.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import s0.p0_2;

/**
 * Removes a pre-draw listener from the view's tree observer when disposed.
 */
public final class PreDrawListenerRemover implements p0_2 {

    public final View view;
    public final HomePreDrawListener listener;

    public PreDrawListenerRemover(View view, HomePreDrawListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void d() {
        ViewTreeObserver obs = view.getViewTreeObserver();
        if (obs != null) obs.removeOnPreDrawListener(listener);
    }
}
