/*
 * Update half of the AndroidView pair. It rebinds an OptionItemView that already exists with the
 * captured values, so a recomposition refreshes the view instead of building a new one.
 */
package app.topview.items;

import android.content.res.ColorStateList;

import kotlin.Unit;

import app.inputmode.OptionItemView;

import kotlin.jvm.functions.Function1;

public final class ColorButtonUpdater implements Function1 {
    public final int labelRes;
    public final boolean enabled;
    public final String text;
    public final Function1 onClick;
    public final ColorStateList colors;
    public final OptionItemView.ItemState style;

    public ColorButtonUpdater(int i, boolean z, String str, Function1 transformer, ColorStateList colorStateList, OptionItemView.ItemState itemState) {
        labelRes = i;
        enabled = z;
        text = str;
        onClick = transformer;
        colors = colorStateList;
        style = itemState;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionItemView view = (OptionItemView) obj;
        view.getClass();
        // Uses the same bindItem call and argument order as ColorButtonFactory, so a newly created
        // view and an updated one end up in the same state.
        view.bindItem(labelRes, enabled, text, onClick, colors, style);
        return Unit.INSTANCE;
    }
}
