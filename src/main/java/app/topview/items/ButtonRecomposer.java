/*
 * Restart callback for ItemLabelButton. It holds the button's label, text, enabled flag, style and
 * click callback, and when invoked with a composer it draws the button again with those same
 * values.
 */
package app.topview.items;

import kotlin.Unit;

import app.inputmode.OptionItemView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRecomposer implements Function2 {
    public final int labelRes;
    public final String text;
    public final boolean enabled;
    public final OptionItemView.ItemState style;
    public final Function1 onClick;

    public ButtonRecomposer(int i, String str, boolean z, OptionItemView.ItemState itemState, Function1 transformer, int changedFlags) {
        labelRes = i;
        text = str;
        enabled = z;
        style = itemState;
        onClick = transformer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of these flags is handed to shouldExecute inside ItemLabelButton. Every other slot
        // is rebuilt there from the composer's own comparisons of the stored values.
        ItemGroupKt.ItemLabelButton(labelRes, text, enabled, style, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
