package syrelor;

import kotlin.Unit;

/**
 * Restart lambda that calls renderClipTitle again for the same item with flags 1.
 */
public final class PreviewLambda implements kotlin.jvm.functions.Function2 {
    public final gd.b item;

    public PreviewLambda(gd.b clipItem, int i) {
        this.item = clipItem;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        s0.l_2 composer = (s0.l_2) p0;
        int updatedFlags = ah.b.c(1);
        SyreLorViews.renderClipTitle(this.item, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
