package app.bindings;

import android.content.Context;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;

import app.network.ResponseException;
import ixvolor.IxvoLor;
import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a failed page request: logs the error and, if the failed tile is still the pending
 * one, restores it and shows a short toast.
 */
public final class RequestFailureHandler implements Function1 {

    public final VellaBexController controller;
    public final PromotedTile tile;

    /**
     * @param controller controller whose pending tile is checked
     * @param tile       tile whose request failed
     */
    public RequestFailureHandler(VellaBexController controller, PromotedTile tile) {

        this.controller = controller;
        this.tile = tile;
    }

    @Override
    public final Object invoke(Object obj) {

        ResponseException error = (ResponseException) obj;
        // The error is logged twice: once as a tiles parse error and once through the general
        // logger.
        controller.logParseError(error);
        Timber.Forest.e(error, "Page request failed");
        // Identity check, so a failure only restores state when this tile is still the pending
        // one. A newer pending tile is left alone.
        if (controller.pendingTile == tile) {
            controller.clearPendingTile();
            tile.onAttached(controller);
            IxvoLor.hide2();
            IxvoLor toast = IxvoLor.INSTANCE;
            View view = (LazyView) IxvoLor.viewRef.get();
            Context context = view != null ? view.getContext() : null;
            // The toast appears for 3000 ms, and only when a base view is currently held.
            // Otherwise it is skipped silently.
            if (context != null) {
                IxvoLor.show(toast, context.getString(2132083432), 3000L);
            }
        }
        return Unit.INSTANCE;
    }
}
