/*
 * Two one-argument callbacks, chosen by kind. Kind 0 handles a tap on a tile pill: it asks the
 * view's controller to show a pill tile built from the current tiles page, and fires the pill's
 * click-tracking URLs only if that tile is accepted. Any other kind forwards a SubscriptionState
 * to the Observer held in payload.
 */
package app.bindings;

import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilePillModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class PillClickHandler implements Function1 {
    public final int kind;
    public final Object payload;

    public PillClickHandler(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0:
                final VellaBexView vellaBexView = (VellaBexView) payload;
                final TilePillModel tilePillModel = (TilePillModel) o;
                tilePillModel.getClass();
                final VellaBexController controller = vellaBexView.controller;
                // A controller that was never set is reported as an uninitialised property rather
                // than as a NullPointerException.
                if (controller != null) {
                    final TilesPage tilesState = controller.tilesState;
                    // With no tiles page loaded, the tap does nothing.
                    if (tilesState != null) {
                        Timber.Forest instance = Timber.Forest;
                        instance.tag("PillsImpression");
                        instance.d("=======================================\nPill clicked: %s", tilePillModel.label);
                        // Tracking fires only when showPendingTile returns true, so a refused tile
                        // records no click; missing URLs fall back to an empty list.
                        if (controller.showPendingTile(new PromotedTile.PillTile(tilesState, tilePillModel))) {
                            List<String> list;
                            if ((list = tilePillModel.get_clickTrackingUrls()) == null) {
                                list = EmptyList.INSTANCE;
                            }
                            controller.fireTrackingUrls(list);
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            default:
                final Observer stateListener = (Observer) payload;
                final SubscriptionState subscriptionState = (SubscriptionState) o;
                subscriptionState.getClass();
                stateListener.onChanged(subscriptionState);
                return Unit.INSTANCE;
        }
    }
}
