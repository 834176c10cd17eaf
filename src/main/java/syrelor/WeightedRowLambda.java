/*
 * Stores the state and four callbacks of one SyreLorSection call so its restart scope can replay
 * it. SyreLorSection registers a new one after each pass.
 */
package syrelor;

import kotlin.Unit;

/**
 * Restart lambda that calls SyreLorSection again with the same five arguments. The composer
 * arrives as p0, and p1 is not read.
 */
public final class WeightedRowLambda implements kotlin.jvm.functions.Function2 {
    public final SyreLorState content;
    public final kotlin.jvm.functions.Function1 onItemSelect;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public WeightedRowLambda(SyreLorState syreLorState, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 transformer2, kotlin.jvm.functions.Function0 actionCallback2, int i) {
        this.content = syreLorState;
        this.onItemSelect = transformer;
        this.onAction = actionCallback;
        this.onSelect = transformer2;
        this.onDismiss = actionCallback2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Only bit 0 is passed. Because SyreLorSection ORs it into dirty, (dirty & 9363) can never
        // equal 9362, so the row body runs on every replay.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SyreLorComposablesKt.SyreLorSection(this.content, this.onItemSelect, this.onAction, this.onSelect, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
