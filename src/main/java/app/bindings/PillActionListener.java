/*
 * Passes a banner's close click URLs to the controller when its close control is tapped.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexState;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the close events of a banner through the controller.
 */
public final class PillActionListener implements View.OnClickListener {

    public final VellaBexView tilesView;
    public final VellaBexState.Banner banner;

    public PillActionListener(VellaBexView tilesView, VellaBexState.Banner banner) {

        this.tilesView = tilesView;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {

        VellaBexController controller = tilesView.controller;
        // The controller is set after the view is created; a tap before that throws an
        // uninitialized-property exception naming "controller".
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            // Never reached, since the call above always throws.
            throw null;
        }
        // The banner is fixed at construction, so each listener closes only its own banner.
        controller.onCloseClick(banner.closeClickUrls);
    }
}
