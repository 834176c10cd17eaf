/*
 * Content lambda that lays out a single action button. It opens a layout node holding a box,
 * builds the button colors from the animated color state and the theme, and passes a rounded shape
 * plus HomeTextComposable as the button content to q0.h_2.a together with onClick.
 * HomeDividerComposable creates it and supplies the animated states, and the node is closed with
 * J() after the button.
 */
package home.navigation;

import app.views.z0_2;

import com.google.android.gms.internal.measurement.h3_2;

import d2.y_2;

import du.e0_2;

import f2.d0_2;
import f2.g_2;
import app.room.util.y0_2;

import app.ui.callbacks.w0_2;

import m1.a0_2;

import s0.f2_2;
import s0.o1_2;
import s0.x3_2;
import s0.y3_2;

public final class HomeContentComposable implements ru.p_2 {

    public final ru.a_2 onClick;
    /**
     * Holds the first animated color from HomeDividerComposable, read below as containerColor.
     */
    public final x3_2 enabledState;
    public final int index;
    public final String label;
    /**
     * Passed on to HomeTextComposable as its labelState, which tints both the icon and the text.
     */
    public final x3_2 iconState;
    public final o1_2 colorState;
    public final o1_2 contentState;

    public HomeContentComposable(ru.a_2 onClick, x3_2 enabledState, int index, String label, x3_2 iconState, o1_2 colorState,
                                 o1_2 contentState) {
        this.onClick = onClick;
        this.enabledState = enabledState;
        this.index = index;
        this.label = label;
        this.iconState = iconState;
        this.colorState = colorState;
        this.contentState = contentState;

    }

    @Override
    public final Object m(Object o, Object o2) {
        s0.l_2 composer = (s0.l_2) o;
        int intValue = (Integer) o2;
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            f1.i_2 modifier = f1.h_2.a((y0_2) z0_2.e(), f1.i_2.a_2.a);
            y_2 measurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long hash = composer.x();
            // Folds the 64-bit key into an int: for hash 0x100000002 the shift gives 1, the XOR
            // gives 0x100000003, and the int cast keeps 3.
            int compositeKey = (int) (hash ^ hash >>> 32);
            f2_2 localMap = composer.A();
            f1.i_2 materialized = f1.g_2.b(modifier, composer);
            f2.g_2.l.getClass();
            d0_2.a constructor = f2.g_2.a_2.b_4;
            // If v() is null, h3_2.a() is called and throw null ends the method, so no node work
            // runs.
            if (composer.v() == null) {
                h3_2.a();
                throw null;
            }
            composer.u();
            // m() picks between y(constructor) and B(), and the same m() result decides below
            // whether the composite hash is written.
            if (composer.m()) {
                composer.y(constructor);
            } else {
                composer.B();
            }

            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, composer);
            ea.c_2.e(localMap, f2.g_2.a_2.e_4, composer);

            g_2.a_2.a setCompositeHash = f2.g_2.a_2.g;
            if (composer.m() || !su.j.a(composer.g(), compositeKey)) {
                c4.g_2.c(compositeKey, composer, compositeKey, setCompositeHash);
            }

            ea.c_2.e(materialized, f2.g_2.a_2.d_4, composer);

            w0_2 contentPadding = q0.a_2.a;

            long containerColor = ((a0_2) enabledState.getValue()).a;
            // Since 0xe & 1 is 0, color always equals containerColor from enabledState.
            long color = (0xe & 1) != 0 ? ((a0_2) ((q0.i_2) composer.n(q0.j.a)).a.getValue()).a : containerColor;
            long contentColor = q0.j.a(color, composer);
            y3_2 colorsLocal = q0.j.a;
            long disabledContainerColor = i5.m_2.h(
                    a0_2.b(((a0_2) ((q0.i_2) composer.n(colorsLocal)).k.getValue()).a, 0.12F),
                    ((a0_2) ((q0.i_2) composer.n(colorsLocal)).f.getValue()).a);
            long pressedColor = ((a0_2) ((q0.i_2) composer.n(colorsLocal)).k.getValue()).a;
            long onSurface = ((a0_2) composer.n(q0.l_2.a_6)).a;
            if (((q0.i_2) composer.n(colorsLocal)).a()) {
                i5.m_2.o(onSurface);
            } else {
                i5.m_2.o(onSurface);
            }

            long disabledContentColor = a0_2.b(pressedColor, 0.38F);

            q0.m_2 buttonColorsMaterial = new q0.m_2(color, contentColor, disabledContainerColor, disabledContentColor);
            m0.e_2 shape = m0.f_2.a(50);
            // HomeTextComposable gets iconState as its tint source, so the icon and label follow
            // the second animated color while the container follows the first.
            a1.d_2 content = a1.e_2.b(1464538462, new HomeTextComposable(index, label, iconState, colorState, contentState), composer);

            q0.h_2.a(onClick, null, false, null, shape, buttonColorsMaterial, null, content, composer, 805330944);
            composer.J();

        } else {
            composer.w();
        }
        return e0_2.a;
    }
}
