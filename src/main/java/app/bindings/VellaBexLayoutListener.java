/*
 * One-shot layout listener: on the first layout change it unregisters itself. Then, unless the
 * controller's lazy view is showing, it records the service's keyboard height offset as the
 * controller's active index.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;

public final class VellaBexLayoutListener implements View.OnLayoutChangeListener {
    public final VellaBexController controller;

    public VellaBexLayoutListener(final VellaBexController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // The listener is removed first, so later layouts never run this again, even when the
        // early return below is taken.
        view.removeOnLayoutChangeListener(this);
        final VellaBexController controller = this.controller;
        final View lazyView = controller.lazyView;
        if (lazyView != null && lazyView.isShown()) {
            return;
        }
        controller.activeIndex = controller.service.getKeyboardHeightOffset();
    }
}
