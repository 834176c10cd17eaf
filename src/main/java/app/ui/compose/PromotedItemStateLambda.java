/*
 * Restart lambda that replays PromotedItemContent.content with the captured controller,
 * promoted-item state and modifier when Compose recomposes that call alone.
 */
package app.ui.compose;

import base.Unit;
import com.ixtebex.topview.TopViewController;
import functions.Function2;
import language.layout.SegmentHelper;
import runtime.Composer;
import shortcuts.Modifier;

public final class PromotedItemStateLambda implements Function2 {
    public final TopViewController $topView;
    public final IconState.PromotedItemState $state;
    public final Modifier $modifier;
    public final int $$changed;

    public PromotedItemStateLambda(TopViewController topViewController, IconState.PromotedItemState promotedItemState, Modifier modifier, int changed) {
        this.$topView = topViewController;
        this.$state = promotedItemState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // Bit 1 is set before the flags are spread, marking the replay the same way the other
        // restart lambdas do.
        int changed = SegmentHelper.spreadBits(this.$$changed | 1);
        // The arguments follow the content function's order: controller first, then state, then
        // modifier.
        PromotedItemContent.content(this.$topView, this.$state, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
