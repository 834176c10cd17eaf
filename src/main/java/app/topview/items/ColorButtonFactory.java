/*
 * Factory half of the AndroidView pair that ItemLabelButton builds. Given the Context that Compose
 * supplies, it creates a new OptionItemView and binds it with the captured label, enabled flag,
 * text, click callback, colours and style.
 */
package app.topview.items;

import android.content.Context;
import android.content.res.ColorStateList;

import app.inputmode.OptionItemView;

import kotlin.jvm.functions.Function1;

public final class ColorButtonFactory implements Function1 {
    public final int labelRes;
    public final boolean enabled;
    public final String text;
    public final Function1 onClick;
    public final ColorStateList colors;
    public final OptionItemView.ItemState style;

    public ColorButtonFactory(int i, boolean z, String str, Function1 transformer, ColorStateList colorStateList, OptionItemView.ItemState itemState) {
        labelRes = i;
        enabled = z;
        text = str;
        onClick = transformer;
        colors = colorStateList;
        style = itemState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // getClass throws a NullPointerException on a null context before any view is built.
        context.getClass();
        OptionItemView optionItemView = new OptionItemView(context);
        optionItemView.bindItem(labelRes, enabled, text, onClick, colors, style);
        return optionItemView;
    }
}
