package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies a dimension from the resources of the controller's lazy view.
 */
public final class PillPaddingSupplier implements Function0 {

    public final VellaBexController controller;

    /**
     * @param controller controller whose view provides the resources
     */
    public PillPaddingSupplier(VellaBexController controller) {

        this.controller = controller;
    }

    @Override
    public final Object invoke() {

        View lazyView = controller.lazyView;
        // Throws if called before the controller's lazy view is set.
        if (lazyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        // Re-read from resources on every call and returned boxed as an Integer.
        return lazyView.getResources().getDimensionPixelSize(2131166402);
    }
}
