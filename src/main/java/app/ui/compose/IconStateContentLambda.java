package app.ui.compose;

import base.Unit;
import com.ixtebex.topview.TopViewController;
import functions.Function2;
import language.layout.SegmentHelper;
import runtime.Composer;

public final class IconStateContentLambda implements Function2 {
    public final IconState $iconState;
    public final TopViewController $topView;
    public final int $$changed;

    public IconStateContentLambda(IconState iconState, TopViewController topViewController, int changed) {
        this.$iconState = iconState;
        this.$topView = topViewController;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // Bit 0 is forced so the restarted call runs; the other bits pass through from the
        // captured changed value.
        int changed = SegmentHelper.spreadBits(this.$$changed | 1);
        IconStateContentKt.IconStateContent(this.$iconState, this.$topView, composer, changed);
        return Unit.INSTANCE;
    }
}
