/*
 * Restart lambda for ClipList. It keeps every argument of one ClipList call and, when invoked with
 * a composer, calls ClipList again with the same values so that scope can recompose on its own.
 */
package syrelor;

import kotlin.Unit;

public final class ChipRowLambda implements kotlin.jvm.functions.Function2 {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final boolean selectable;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ChipRowLambda(kotlinx.collections.immutable.ImmutableList itemList, boolean expanded, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 transformer2, androidx.compose.ui.Modifier modifierValue, int i) {
        this.items = itemList;
        this.selectable = expanded;
        this.onSelect = transformer;
        this.onDismiss = actionCallback;
        this.onLongPress = transformer2;
        this.modifier = modifierValue;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Setting bit 0 of the stored changed flags forces ClipList's shouldExecute check to treat
        // the call as changed, so the body reruns even if every argument compares equal.
        // updateChangedFlags re-derives the remaining bits before they are passed back.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SyreLorComposablesKt.ClipList(this.items, this.selectable, this.onSelect, this.onDismiss, this.onLongPress, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
