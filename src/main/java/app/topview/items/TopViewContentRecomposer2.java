/*
 * Restart callback for ItemsRow. It keeps the list, selection, click callback, visible flag,
 * modifier and original flags, and on invoke calls ItemsRow again with them.
 */
package app.topview.items;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopViewContentRecomposer2 implements Function2 {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final InputMode selectedItem;
    public final Function1 onItemClick;
    public final boolean visible;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public TopViewContentRecomposer2(kotlinx.collections.immutable.ImmutableList list, InputMode inputMode, Function1 transformer, boolean z, androidx.compose.ui.Modifier modifier2, int flags) {
        items = list;
        selectedItem = inputMode;
        onItemClick = transformer;
        visible = z;
        modifier = modifier2;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // As in TopViewContentRecomposer, bit 0 is OR-ed into the saved flags before
        // updateChangedFlags. Slots the caller already set stay set, so ItemsRow does not compare
        // them again.
        ItemGroupKt.ItemsRow(items, selectedItem, onItemClick, visible, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
