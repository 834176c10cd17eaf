package app.topview.items;

import du.e0_2;

import app.obdelia.InputMode;

import ru.l_2;
import ru.p_2;

/**
 * Runs ItemsRow again with its captured arguments. modifier holds whichever modifier ItemsRow
 * recorded for the rerun.
 */
public final class TopViewContentRecomposer2 implements p_2 {
    public final dv.b items;
    public final InputMode selectedItem;
    public final l_2 onItemClick;
    public final boolean visible;
    public final f1.i_2 modifier;
    public final int changedFlags;

    public TopViewContentRecomposer2(dv.b list, InputMode inputMode, l_2 transformer, boolean z, f1.i_2 modifier2, int flags) {
        items = list;
        selectedItem = inputMode;
        onItemClick = transformer;
        visible = z;
        modifier = modifier2;
        changedFlags = flags;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the flags for the rerun, e.g. 0x30 becomes 0x31.
        ItemGroupKt.ItemsRow(items, selectedItem, onItemClick, visible, modifier, composer, ah.b.c(changedFlags | 1));
        return e0_2.a;
    }
}
