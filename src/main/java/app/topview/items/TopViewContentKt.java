package app.topview.items;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.ixtebex.topview.TopViewController;

import app.keyboard.ui2.i2_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import app.ui.callbacks.k_2;
import app.ui.callbacks.m_2;
import app.ui.callbacks.n_2;

import app.obdelia.InputMode;

import s0.f2_2;
import s0.l_2;
import s0.n2_2;
import s0.p_2;

public final class TopViewContentKt {
    /**
     * Lays out a full-width row: a weighted spacer, the items row, then another weighted spacer. A
     * null topView, modifier or items throws NullPointerException on entry. selectedItem may be
     * null.
     */
    public static final void TopViewContent(TopViewController topView, i2_2 modifier, boolean visible, boolean compact,
            dv.b items, InputMode selectedItem, l_2 composer, int changed) {
        topView.getClass();
        modifier.getClass();
        items.getClass();
        p_2 s = composer.s(206385343);
        n_2 rowScope = n_2.a;
        int changed2;
        // Each parameter owns a pair of flag bits: rowScope 1-2, topView 4-5, modifier 7-8,
        // visible 10-11, compact 13-14, items 16-17, selectedItem 19-20. A value is checked here
        // only when the caller left its pair at zero.
        if ((changed & 6) == 0) {
            changed2 = (s.K(rowScope) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 selects which of the two checks is applied to topView.
            changed2 |= ((changed & 0x40) == 0 ? s.K(topView) : s.l(topView)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed2 |= s.K(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed2 |= s.d(visible) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed2 |= s.d(compact) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed2 |= s.K(items) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // A null selection is keyed as -1, so it can never equal an ordinal, since ordinals
            // start at 0.
            changed2 |= s.i(selectedItem == null ? -1 : selectedItem.ordinal()) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 plus the lower bit of every pair. 599186 (0x92492) is the pattern
        // with every lower bit set and bit 0 clear.
        if (s.C(changed2 & 1, (0x92493 & changed2) != 599186)) {
            f1.i_2 modifier2 = com.google.android.gms.internal.mlkit_vision_digital_ink.e_2.d(rowScope.a(androidx.compose.foundation.layout.f_2.b(f1.i_2.a_2.a,
                    1.0F), !compact), modifier);
            m_2 measurePolicy = k_2.a(h0.b.c, f1.c_2.a_2.n, s, 54);
            long keyHash = s.T;
            // Folds the 64-bit key into 32 bits by XOR of its two halves, e.g. 0x0000000100000002
            // gives 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            f2_2 localMap = s.O();
            f1.i_2 materialized = f1.g_2.b(modifier2, s);
            f2.g_2.l.getClass();
            d0_2$a constructor = f2.g_2.a_2.b_4;
            s.u();
            if (s.S) {
                s.y(constructor);
            } else {
                s.B();
            }
            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, s);
            ea.c_2.e(localMap, f2.g_2.a_2.e_4, s);
            g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
            // The hash is written again only when s.S is set or the stored value differs from
            // compositeKeyHash.
            if (s.S || !su.j.a(s.g(), compositeKeyHash)) {
                a0.c_2.b(compositeKeyHash, s, compositeKeyHash, setCompositeKeyHash);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, s);
            // Equal-weight spacers on both sides centre the items row.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            cv.b.a(new LayoutWeightElement(1.0F, true), s);
            // This is 1 when topView's pair reads 32, or when bit 0x40 is set and s.l(topView)
            // holds. In either case a new forwarder replaces the stored one.
            int topViewChanged = (changed2 & 0x70) != 32 && ((changed2 & 0x40) == 0 || !s.l(topView)) ? 0 : 1;
            Object obj = s.g();
            if (topViewChanged != 0 || obj == l_2.a_2.a) {
                obj = new TopViewClickForwarder(topView);
                s.E(obj);
            }
            // Moves items and selectedItem from bits 16-20 down to bits 1-5 (>>15, mask 0x7e).
            // visible keeps bits 10-12 because both signatures put it fourth. The onItemClick pair
            // is left at zero, so ItemsRow checks it itself.
            ItemGroupKt.ItemsRow(items, selectedItem, (ru.l_2) obj, visible, null, s, changed2 >> 15 & 0x7e | changed2 & 0x1c00);
            if (!(weight > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            cv.b.a(new LayoutWeightElement(1.0F, true), s);
            s.T(true);
        } else {
            s.w();
        }
        n2_2 scope = s.V();
        if (scope != null) {
            // Stores a rerun of this call that uses the caller's original flags, not the locally
            // computed ones.
            scope.d = new TopViewContentRecomposer(topView, modifier, visible, compact, items, selectedItem, changed);
        }
    }
}
