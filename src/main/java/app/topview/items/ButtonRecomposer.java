package app.topview.items;

import du.e0_2;

import app.inputmode.OptionItemView;

import ru.l_2;
import ru.p_2;

/**
 * Runs ItemLabelButton again with the captured label, text, flag, style and click action. The
 * rerun always passes 1 as the flags.
 */
public final class ButtonRecomposer implements p_2 {
    public final int labelRes;
    public final String text;
    public final boolean enabled;
    public final OptionItemView.ItemState style;
    public final l_2 onClick;

    public ButtonRecomposer(int i, String str, boolean z, OptionItemView.ItemState itemState, l_2 transformer, int changedFlags) {
        labelRes = i;
        text = str;
        enabled = z;
        style = itemState;
        onClick = transformer;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        ((Integer) obj2).intValue();
        ItemGroupKt.ItemLabelButton(labelRes, text, enabled, style, onClick, composer, ah.b.c(1));
        return e0_2.a;
    }
}
