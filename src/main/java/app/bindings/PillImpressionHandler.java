/*
 * Runs one of two one-argument actions chosen by kind, each returning Unit. Kind 0 takes a pill
 * row and, if the pill is not selected, logs it and sends its impression URLs through the target
 * view's controller; any other kind ignores its argument and invokes the target dispatcher.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilePillModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

/**
 * Bundles two one-argument actions; {@link #kind} selects which one runs.
 */
public final class PillImpressionHandler implements Function1 {

    /**
     * 0 selects impression reporting with a VellaBexView target; any other value expects a
     * TilePillDispatcher target.
     */
    public final int kind;
    public final Object target;

    public PillImpressionHandler(int kind, Object obj) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0: {
                VellaBexView view = (VellaBexView) target;
                TilePillRow tilePillRow = (TilePillRow) obj;
                // only unselected pills report impressions
                if (!tilePillRow.isSelected) {
                    // Checked only for unselected pills, so a selected row never throws here even
                    // without a controller.
                    if (view.controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    TilePillModel pill = tilePillRow.pill;
                    Timber.Forest tree = Timber.Forest;
                    // Sets the tag used by the debug line that follows.
                    tree.tag("PillsImpression");
                    tree.d("Hitting impression urls: %s", pill.label);
                    List<String> impressionUrls = pill.get_impressionUrls();
                    // Missing impression URLs become an empty list, so the controller always
                    // receives a list.
                    view.controller.fireTrackingUrls(impressionUrls == null ? EmptyList.INSTANCE : impressionUrls);
                }
                return Unit.INSTANCE;
            }
            default:
                ((TilePillDispatcher) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
