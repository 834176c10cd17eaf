package app.topview.items;

import android.content.Context;

import du.e0_2;

import app.ui.callbacks.f0_2;

import app.obdelia.InputMode;

import app.inputmode.OptionItemView;

import ru.l_2;
import ru.q_2;

/**
 * Emits one label button per item, in list order. An empty list emits nothing.
 */
public final class ItemListContent implements q_2 {
    public final dv.b items;
    public final boolean twoColumns;
    public final InputMode selectedItem;
    public final boolean disabled;
    public final l_2 onItemClick;

    public ItemListContent(dv.b list, boolean twoColumns, InputMode selectedItem, boolean disabled, l_2 onItemClick) {
        items = list;
        this.twoColumns = twoColumns;
        this.selectedItem = selectedItem;
        this.disabled = disabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        f0_2 scope = (f0_2) obj;
        s0.l_2 changed = (s0.l_2) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // Mask 17 takes bits 0 and 4. The value 16 means bit 4 is set and bit 0 is clear.
        if (changed.C(intValue & 1, (intValue & 17) != 16)) {
            dv.b inputItems = items;
            int size = inputItems.size();
            for (int i = 0; i < size; i++) {
                InputMode inputMode = (InputMode) inputItems.get(i);
                // With exactly four items the wide drawables are shown.
                int drawableId;
                if (twoColumns) {
                    drawableId = inputMode.getDrawableIdWide();
                } else {
                    drawableId = inputMode.getDrawableIdSingleLine();
                }
                String title = inputMode.getTitle((Context) changed.n(androidx.compose.ui.platform.d_2.b_4));
                // An identity check is enough for enum constants. A null selectedItem leaves every
                // item unselected.
                boolean selected = selectedItem == inputMode;
                // disabled applies to every item in the row alike.
                OptionItemView.ItemState state = disabled ? OptionItemView.ItemState.DISABLED_FOR_FIELD : OptionItemView.ItemState.ENABLED;
                l_2 transformer = onItemClick;
                // | does not short-circuit, so both checks always run for every item.
                boolean itemChanged = changed.K(transformer) | changed.i(inputMode.ordinal());
                Object handler = changed.g();
                // The handler is rebuilt whenever either the callback or the item differs, so a
                // click is never routed to a stale item.
                if (itemChanged || handler == s0.l_2.a_2.a) {
                    handler = new ItemClickHandler(transformer, inputMode);
                    changed.E(handler);
                }
                ItemGroupKt.ItemLabelButton(drawableId, title, selected, state, (l_2) handler, changed, 0);
            }
        } else {
            changed.w();
        }
        return e0_2.a;
    }
}
