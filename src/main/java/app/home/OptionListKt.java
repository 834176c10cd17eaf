package app.home;

import ui.widgets.x_2;

import choices.ChoiceItem;

import du.e0_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import q0.m0_2;

import s0.f2_2;
import s0.n2_2;

public final class OptionListKt {
    /**
     * A column with a heading from a string resource, followed by one OptionEntry for each
     * ChoiceItem in order. Each entry has its own stored click action.
     */
    public static final void OptionSection(dv.b<ChoiceItem> options, ru.l_2<? super ChoiceItem, e0_2> onSelect, s0.l_2 $composer,
            int $changed) {
        s0.p_2 $composer2 = $composer.s(1882107646);
        int $dirty = ($composer2.K(options) ? 4 : 2) | $changed | ($composer2.l(onSelect) ? 32 : 16);
        // 0x13 covers bit 1 plus the options and onSelect pairs. 2 + 16 = 18 means neither
        // argument changed.
        if ($composer2.C($dirty & 1, ($dirty & 0x13) != 18)) {
            f1.i_2 column$iv = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.f_2.b(f1.i_2.a_2.a, 1.0F), m1.a0_2.c,
                    m0.f_2.a(k2.d_2.a(2131166415, $composer2))), 16);
            h0.m_2 columnMeasurePolicy = h0.k_2.a(h0.b.g(12), f1.c_2.a_2.m, $composer2, 6);
            long long$iv = $composer2.T;
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            f2_2 localMap$iv = $composer2.O();
            f1.i_2 materializeModifier$iv = f1.g_2.b(column$iv, $composer2);
            f2.g_2.l.getClass();
            d0_2$a constructor$iv = f2.g_2.a_2.b_4;
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv);
            } else {
                $composer2.B();
            }
            ea.c_2.e(columnMeasurePolicy, f2.g_2.a_2.f, $composer2);
            ea.c_2.e(localMap$iv, f2.g_2.a_2.e_4, $composer2);
            g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
            if ($composer2.S || !su.j.a($composer2.g(), i$iv)) {
                a0.c_2.b(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            ea.c_2.e(materializeModifier$iv, f2.g_2.a_2.d_4, $composer2);
            String chooseOptionText = x_2.e(2132082982, $composer2);
            long fontSize = a3.v_2.g(18);
            s2.m_2 fontWeight = s2.m_2.G;
            m0_2.b(chooseOptionText, null, m1.a0_2.b, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2,
                    200064, 0, 131026);
            $composer2.L(1606767565);
            int size = options.size();
            for (int index = 0; index < size; index++) {
                ChoiceItem it = options.get(index);
                // Rebuilt when this ChoiceItem or onSelect changed, so a click always reports the
                // item at this index to the current onSelect.
                boolean onSelectChanged = ($dirty & 0x70) == 32;
                boolean invalid$iv = $composer2.K(it) | onSelectChanged;
                Object it$iv = $composer2.g();
                if (invalid$iv || it$iv == s0.l_2.a_2.a) {
                    it$iv = new OptionClickAction(onSelect, it);
                    $composer2.E(it$iv);
                }
                // Passes 0, so OptionEntry checks both of its arguments itself.
                OptionEntry(it, (ru.a_2) it$iv, $composer2, 0);
            }
            $composer2.T(false);
            $composer2.T(true);
        } else {
            $composer2.w();
        }
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OptionSectionContent(options, onSelect, $changed);
        }
    }

    public static final void OptionEntry(ChoiceItem option, ru.a_2<e0_2> onClick, s0.l_2 $composer, int $changed) {
        s0.p_2 $composer2 = $composer.s(-289772697);
        // Same layout as OptionSection: 2/4 for option, 16/32 for onClick. 18 means both
        // unchanged.
        int $dirty = ($composer2.K(option) ? 4 : 2) | $changed | ($composer2.l(onClick) ? 32 : 16);
        if ($composer2.C($dirty & 1, ($dirty & 0x13) != 18)) {
            throw null;
        }
        $composer2.w();
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OptionEntryContent(option, onClick, $changed);
        }
    }
}
