package syrelor;

import kotlin.Unit;

/**
 * Restart lambda for ClipList that keeps every argument of the earlier call.
 */
public final class ChipRowLambda implements kotlin.jvm.functions.Function2 {
    public final dv.b items;
    public final boolean selectable;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final f1.i_2 modifier;
    public final int flags;

    public ChipRowLambda(dv.b itemList, boolean expanded, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 transformer2, f1.i_2 modifierValue, int i) {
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
        s0.l_2 composer = (s0.l_2) p0;
        // The caller's flags are passed again with bit 0 set. Bit 0 is what ClipList hands to C as
        // its first argument.
        int updatedFlags = ah.b.c(this.flags | 1);
        SyreLorComposablesKt.ClipList(this.items, this.selectable, this.onSelect, this.onDismiss, this.onLongPress, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
