package app.topview.items;

import com.ixtebex.topview.TopViewController;

import app.keyboard.ui2.i2_2;

import du.e0_2;

import app.obdelia.InputMode;

import ru.p_2;

import s0.l_2;

/**
 * Holds every TopViewContent argument so the same call can be run again; the fields keep the
 * parameter order.
 */
public final class TopViewContentRecomposer implements p_2 {
    public final TopViewController topView;
    public final i2_2 modifier;
    public final boolean visible;
    public final boolean compact;
    public final dv.b items;
    public final InputMode selectedItem;
    public final int changedFlags;

    public TopViewContentRecomposer(TopViewController topViewController, i2_2 modifier2, boolean z, boolean z2, dv.b list, InputMode inputMode, int flags) {
        topView = topViewController;
        modifier = modifier2;
        visible = z;
        compact = z2;
        items = list;
        selectedItem = inputMode;
        changedFlags = flags;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved flags before the rerun, e.g. 0x30 becomes 0x31, and the result
        // then goes through ah.b.c.
        TopViewContentKt.TopViewContent(topView, modifier, visible, compact, items, selectedItem, composer, ah.b.c(changedFlags | 1));
        return e0_2.a;
    }
}
