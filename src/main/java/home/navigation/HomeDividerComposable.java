/*
 * Renders one action button. RenderActionButton derives two animated colors from enabled,
 * remembers a readiness flag and a text style, and composes HomeContentComposable inside a ripple
 * configuration. It then registers HomeContentWrapper so the same call can run again with the same
 * arguments.
 */
package home.navigation;

import animation.t0_2;

import app.fonts.v_2;

import m1.a0_2;

import p2.t1_2;

import q0.c0_2;
import q0.e0_2;

import s0.n2_2;
import s0.o1_2;
import s0.r0_2;
import s0.x3_2;

public final class HomeDividerComposable {


    public static final void RenderActionButton(
            int index,
            String label,
            ru.a_2 onClick,
            f1.i_2 modifier,
            boolean enabled,
            s0.l_2 composer,
            int changed
    ) {
        onClick.getClass();
        s0.p_2 p_Var = composer.s(333995092);
        // index, onClick and enabled each add one of two bit patterns to dirty, and 0x6000 is
        // always set; label and modifier add no bits of their own.
        int dirty = changed | (p_Var.i(index) ? 32 : 16) | (p_Var.l(onClick) ? 2048 : 1024) | 0x6000
                | (p_Var.d(enabled) ? 131072 : 65536);
        f1.i_2 nextModifier;
        if (p_Var.C(dirty & 1, (0x12493 & dirty) != 74898)) {
            long nextColor;
            // When enabled, the color comes from a resource read through k2.a_2.a; otherwise it is
            // a0_2.c, and the L and T calls wrap each branch.
            if (enabled) {
                p_Var.L(-1153256574);
                nextColor = k2.a_2.a(2131099916, p_Var);
                p_Var.T(false);
            } else {
                p_Var.L(-1153254759);
                p_Var.T(false);
                nextColor = a0_2.c;
            }

            x3_2 labelState = t0_2.a(nextColor, b0.p_2.c(130, 6, null), p_Var);

            long nextColor2;
            if (enabled) {
                p_Var.L(-1153250487);
                nextColor2 = k2.a_2.a(2131099879, p_Var);
                p_Var.T(false);
            } else {
                p_Var.L(-1153248455);
                p_Var.T(false);
                nextColor2 = a0_2.b;
            }

            x3_2 iconState = t0_2.a(nextColor2, b0.p_2.c(130, 6, null), p_Var);
            // pressedState starts as a state holding FALSE and reaches HomeTextComposable as its
            // readiness flag, so the label stays undrawn until HomeClickHandler sets it.
            Object next4 = p_Var.g();
            Object empty = s0.l_2.a_2.a;
            if (next4 == empty) {
                next4 = i5.m_2.p(Boolean.FALSE);
                p_Var.E(next4);
            }
            o1_2 pressedState = (o1_2) next4;
            // colorState starts from a style built with v_2.g(16) and is the style that
            // HomeClickHandler shrinks.
            Object next5 = p_Var.g();
            if (next5 == empty) {
                next5 = i5.m_2.p(new t1_2(0L, v_2.g(16), null, null, 16777213));
                p_Var.E(next5);
            }
            o1_2 colorState = (o1_2) next5;
            r0_2 rippleProvider = e0_2.a;

            long nextColor4 = k2.a_2.a(2131100793, p_Var);

            float value = a0_2.d(k2.a_2.a(2131100793, p_Var));

            r0.b bVar = new r0.b(0.08F, 0.12F, 0.04F, value);
            c0_2 c0_2Var = new c0_2(nextColor4, bVar);

            HomeContentComposable content = new HomeContentComposable(onClick, labelState, index, label, iconState, colorState, pressedState);

            s0.e0_2.a(rippleProvider.a(c0_2Var), a1.e_2.b(1214156692, content, p_Var), p_Var, 56);
            nextModifier = f1.i_2.a_2.a;
        } else {
            p_Var.w();
            // When skipped, the incoming modifier is kept for the restart lambda; when composed,
            // it is replaced by f1.i_2.a_2.a.
            nextModifier = modifier;
        }
        n2_2 v_ = p_Var.V();
        if (v_ != null) {
            v_.d = new HomeContentWrapper(index, label, onClick, nextModifier, enabled, changed);
        }
    }

}
