package syrelor;

import du.e0_2;

/**
 * Restart lambda that calls SyreLorSection again with the same five arguments. The composer
 * arrives as p0, and p1 is not read.
 */
public final class WeightedRowLambda implements ru.p_2 {
    public final SyreLorState content;
    public final ru.l_2 onItemSelect;
    public final ru.a_2 onAction;
    public final ru.l_2 onSelect;
    public final ru.a_2 onDismiss;

    public WeightedRowLambda(SyreLorState syreLorState, ru.l_2 transformer, ru.a_2 actionCallback, ru.l_2 transformer2, ru.a_2 actionCallback2, int i) {
        this.content = syreLorState;
        this.onItemSelect = transformer;
        this.onAction = actionCallback;
        this.onSelect = transformer2;
        this.onDismiss = actionCallback2;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        s0.l_2 composer = (s0.l_2) p0;
        // Only bit 0 is passed as the changed flags, so every parameter slot starts at zero.
        int updatedFlags = ah.b.c(1);
        SyreLorComposablesKt.SyreLorSection(this.content, this.onItemSelect, this.onAction, this.onSelect, this.onDismiss, composer, updatedFlags);
        return e0_2.a;
    }
}
