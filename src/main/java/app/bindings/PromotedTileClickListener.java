/*
 * On click, hands the tiles state's closeClickUrls to the controller's onCloseClick.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexState;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.jvm.internal.Intrinsics;

public final class PromotedTileClickListener implements View.OnClickListener {
    public final VellaBexView view;
    public final VellaBexState.Tiles item;

    public PromotedTileClickListener(final VellaBexView view, final VellaBexState.Tiles item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // The controller is read at click time, not when the listener is made, so it may be set
        // after the listener is attached.
        final VellaBexController controller = this.view.controller;
        if (controller != null) {
            controller.onCloseClick(this.item.closeClickUrls);
            return;
        }
        // An unset controller is reported as an uninitialised property instead of a
        // NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }
}
