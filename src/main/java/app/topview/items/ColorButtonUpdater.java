package app.topview.items;

import android.content.res.ColorStateList;

import du.e0_2;

import app.inputmode.OptionItemView;

import ru.l_2;

/**
 * Rebinds an existing OptionItemView with the same six values the factory uses, so a reused view
 * matches a newly created one. The argument order mirrors bindItem.
 */
public final class ColorButtonUpdater implements l_2 {
    public final int labelRes;
    public final boolean enabled;
    public final String text;
    public final l_2 onClick;
    public final ColorStateList colors;
    public final OptionItemView.ItemState style;

    public ColorButtonUpdater(int i, boolean z, String str, l_2 transformer, ColorStateList colorStateList, OptionItemView.ItemState itemState) {
        labelRes = i;
        enabled = z;
        text = str;
        onClick = transformer;
        colors = colorStateList;
        style = itemState;
    }

    @Override
    public final Object b(Object obj) {
        OptionItemView view = (OptionItemView) obj;
        view.getClass();
        view.bindItem(labelRes, enabled, text, onClick, colors, style);
        return e0_2.a;
    }
}
