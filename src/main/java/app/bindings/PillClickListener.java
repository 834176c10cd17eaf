/*
 * Handles the back tap on a tiles page. It cancels any pending request and pending tile, then
 * shows either the current page again, if an app tile was pending, or the page stored under the
 * current page's previous key. Nothing happens when there is no current page or no previous key.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back from the current tiles page to its previous page.
 */
public final class PillClickListener implements View.OnClickListener {

    public final VellaBexView tilesView;

    public PillClickListener(VellaBexView tilesView) {

        this.tilesView = tilesView;
    }

    @Override
    public final void onClick(View view) {

        VellaBexController controller = tilesView.controller;
        // A tap before the controller is set throws an uninitialized-property exception.
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        TilesPage page = controller.tilesState;
        if (page != null) {
            String previousPage = page.previousPage;
            if (previousPage != null) {
                // Read before clearing, as clearPendingTile would otherwise leave nothing to test.
                boolean isAppTileRequest = controller.pendingTile instanceof PromotedTile.AppTile;
                controller.cancelPendingRequest(true);
                controller.clearPendingTile();
                if (isAppTileRequest) {
                    // A pending app tile means that tap had not yet left this page, so back only
                    // redisplays it.
                    controller.showFetchedState(page, null);
                    return;
                }
                // A key with no stored page leaves the view as it is, with the pending work
                // already cancelled.
                TilesPage previous = controller.stateByKey.get(previousPage);
                if (previous != null) {
                    controller.showFetchedState(previous, null);
                }
            }
        }
    }
}
