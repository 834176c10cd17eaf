/*
 * Restart lambda for ExpandToggle. It keeps the flag, callback and changed flags of one call and
 * replays that call with the composer given as p0.
 */
package syrelor;

import kotlin.Unit;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final int flags;

    public ToggleLambda(boolean expandedValue, kotlin.jvm.functions.Function0 actionCallback, int i) {
        this.expanded = expandedValue;
        this.onToggle = actionCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Bit 0 is set so that ExpandToggle's mask check cannot reach 18, and its body reruns.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SyreLorComposablesKt.ExpandToggle(this.expanded, this.onToggle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
