package app.topview.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import du.e0_2;

import app.ui.callbacks.y_2;

import app.obdelia.InputMode;

import app.inputmode.OptionItemView;

import ru.l_2;

import s0.n2_2;
import s0.p_2;

import app.keyboard.core.DeviceUtils;

public final class ItemGroupKt {
    /**
     * Hosts an OptionItemView inside the composed row. ColorButtonFactory builds the view and
     * ColorButtonUpdater rebinds it. style must not be null, because its ordinal is read on entry.
     */
    public static final void ItemLabelButton(int labelRes, String text, boolean enabled, OptionItemView.ItemState style,
            l_2<? super View, e0_2> onClick, s0.l_2 composer, int changed) {
        p_2 s = composer.s(-658793263);
        // Unlike ItemsRow, every argument is checked whatever the caller's bits say. The pairs are
        // label 1-2, text 4-5, enabled 7-8, style 10-11 and onClick 13-14.
        int i4 = changed | (s.i(labelRes) ? 4 : 2) | (s.K(text) ? 32 : 16) | (s.d(enabled) ? 256 : 128)
                | (s.i(style.ordinal()) ? 2048 : 1024) | (s.l(onClick) ? 16384 : 8192);
        // 9363 (0x2493) covers bit 0 plus the lower bit of each of the five pairs. 9362 means all
        // five lower bits are set and bit 0 is clear.
        if (s.C(i4 & 1, (i4 & 9363) != 9362)) {
            ColorStateList colors = DeviceUtils.getColorStateList((Context) s.n(androidx.compose.ui.platform.d_2.b_4), null, 10, 28);
            int labelResBits = i4 & 14;
            int enabledBits = i4 & 896;
            int textBits = i4 & 112;
            int onClickBits = i4 & 57344;
            // Each comparison tests the higher bit of one pair, e.g. 256 for enabled. Any one of
            // them being true, or s.l(colors), forces a new factory.
            boolean z = labelResBits == 4 | enabledBits == 256 | textBits == 32 | onClickBits == 16384 | s.l(colors);
            int styleBits = i4 & 7168;
            boolean z2 = z | styleBits == 2048;
            Object g = s.g();
            Object empty = s0.l_2.a_2.a;
            if (z2 || g == empty) {
                g = new ColorButtonFactory(labelRes, enabled, text, onClick, colors, style);
                s.E(g);
            }
            l_2 transformer = (l_2) g;
            // The updater uses the same test as the factory, so the two always carry matching
            // values.
            boolean z3 = labelResBits == 4 | enabledBits == 256 | textBits == 32 | onClickBits == 16384 | s.l(colors) | styleBits == 2048;
            Object g2 = s.g();
            if (z3 || g2 == empty) {
                ColorButtonUpdater colorButtonUpdater = new ColorButtonUpdater(labelRes, enabled, text, onClick, colors, style);
                s.E(colorButtonUpdater);
                g2 = colorButtonUpdater;
            }
            androidx.compose.ui.viewinterop.a_2.b(transformer, null, (l_2) g2, s, 0, 2);
        } else {
            s.w();
        }
        n2_2 scope = s.V();
        if (scope != null) {
            scope.d = new ButtonRecomposer(labelRes, text, enabled, style, onClick, changed);
        }
    }

    public static final void ItemsRow(dv.b items, InputMode selectedItem, l_2 onItemClick, boolean visible, f1.i_2 modifier,
            s0.l_2 composer, int changed) {
        items.getClass();
        onItemClick.getClass();
        p_2 s = composer.s(-1746379670);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (s.K(items) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= s.i(selectedItem == null ? -1 : selectedItem.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= s.l(onItemClick) ? 256 : 128;
        }
        // 0x6000 marks the modifier pair as settled, so the modifier argument is never checked
        // itself.
        int changed3 = ((changed & 3072) == 0 ? changed2 | (s.d(visible) ? 2048 : 1024) : changed2) | 0x6000;
        f1.i_2 modifier2;
        // Mask 9362 leaves out bit 0. Bit 13 is always set by the 0x6000 above.
        if (s.C(changed3 & 1, (changed3 & 9362) != 9362)) {
            // Only a count of exactly four selects the wide drawables. Any other count, including
            // zero, uses the single-line ones.
            boolean twoColumns = items.size() == 4;
            f1.i_2.a_2 companion = f1.i_2.a_2.a;
            f1.i_2 fillModifier = androidx.compose.foundation.layout.f_2.b(companion, 1.0F);
            y_2.a(fillModifier, h0.b.c, h0.b.c, null, 0, 0, a1.e_2.b(1484029349, new ItemListContent(items, twoColumns, selectedItem, visible, onItemClick), s), s, 1573296);
            modifier2 = companion;
        } else {
            s.w();
            modifier2 = modifier;
        }
        n2_2 scope = s.V();
        if (scope != null) {
            scope.d = new TopViewContentRecomposer2(items, selectedItem, onItemClick, visible, modifier2, changed);
        }
    }
}
