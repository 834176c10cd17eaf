/*
 * Sends a tap on a banner to the controller as a suggestion click with that banner's payload.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexState;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a banner to the controller.
 */
public final class PillTapListener implements View.OnClickListener {

    public final VellaBexView tilesView;
    public final VellaBexState.Banner banner;

    public PillTapListener(VellaBexView tilesView, VellaBexState.Banner banner) {

        this.tilesView = tilesView;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {

        VellaBexController controller = tilesView.controller;
        // A tap before the controller is set throws an uninitialized-property exception naming
        // "controller".
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        // Passes the banner's banner field, not the whole banner state.
        controller.onSuggestionClick(banner.banner);
    }
}
