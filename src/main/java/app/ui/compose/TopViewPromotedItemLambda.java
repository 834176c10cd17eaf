/*
 * Click callback that reports the captured promoted item to the TopViewController through
 * onPromotedItemClicked and returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.topview.TopViewController;
import kotlin.jvm.functions.Function0;

public final class TopViewPromotedItemLambda implements Function0 {
    public final TopViewController $topView;
    public final PromotedItem $promotedItem;

    public TopViewPromotedItemLambda(TopViewController topViewController, PromotedItem promotedItem) {
        this.$topView = topViewController;
        this.$promotedItem = promotedItem;
    }

    @Override
    public final Object invoke() {
        this.$topView.onPromotedItemClicked(this.$promotedItem);
        return Unit.INSTANCE;
    }
}
