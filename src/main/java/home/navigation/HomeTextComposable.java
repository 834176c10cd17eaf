/*
 * Content of an action button: a row holding a 24-unit icon and a single-line label, both tinted
 * from labelState. The label is drawn through HomeActionHandler kind 0, which hides it until
 * contentState is true. It is measured with HomeClickHandler kind 0 as the layout callback, which
 * shrinks the colorState style until the layout check passes and then sets contentState. The icon
 * comes from k2.c_2.a(index), and the row node is opened and closed with the same steps as in
 * HomeContentComposable.
 */
package home.navigation;

import com.google.android.gms.internal.measurement.h3_2;

import app.keyboard.ui2.g1_2;

import du.e0_2;

import f2.d0_2;
import f2.g_2;

import m1.a0_2;

import p2.t1_2;

import q0.m0_2;

import s0.f2_2;
import s0.o1_2;
import s0.x3_2;

public final class HomeTextComposable implements ru.q_2 {

    public final int index;
    public final String label;
    public final x3_2 labelState;
    public final o1_2 colorState;
    public final o1_2 contentState;

    public HomeTextComposable(int index, String label, x3_2 labelState, o1_2 colorState,
                              o1_2 contentState) {
        this.index = index;
        this.label = label;
        this.labelState = labelState;
        this.colorState = colorState;
        this.contentState = contentState;
    }

    @Override
    public final Object h(Object o, Object o2, Object o3) {
        s0.l_2 composer = (s0.l_2) o2;
        int intValue = (Integer) o3;
        // Here the flags arrive as the third argument and the mask is 0x11: flags 16 give false,
        // flags 17 give true.
        if (composer.C(intValue & 1, (intValue & 0x11) != 16)) {
            f1.i_2.a_2 modifierCompanion = f1.i_2.a_2.a;
            f1.i_2 rowModifier = androidx.compose.foundation.layout.e_2.e(modifierCompanion, 8, 0.0F, 2);
            h0.m_2 measurePolicy = h0.k_2.a(h0.b.b_4, f1.c_2.a_2.n, composer, 48);

            long hash = composer.x();
            // Same folding as in HomeContentComposable: the high and low 32 bits are XORed and the
            // low int is kept.
            int compositeKey = (int) (hash ^ hash >>> 32);
            f2_2 localMap = composer.A();
            f1.i_2 materialized = f1.g_2.b(rowModifier, composer);

            f2.g_2.l.getClass();
            d0_2.a constructor = f2.g_2.a_2.b_4;
            if (composer.v() == null) {
                h3_2.a();
                throw null;
            }
            composer.u();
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

            r1.b painter = k2.c_2.a(this.index, composer);

            x3_2 tintState = labelState;
            long contentColor = ((a0_2) tintState.getValue()).a;
            // A new filter is built on every pass from the current labelState color.
            m1.r_2 filter = new m1.r_2(5, contentColor);

            g1_2.a(painter, null, androidx.compose.foundation.layout.f_2.d(modifierCompanion, 24), null, null, 0.0F, filter, composer, 432, 56);

            long contentColor2 = ((a0_2) tintState.getValue()).a;
            x3_2 textStyleState = colorState;
            t1_2 textStyle = (t1_2) textStyleState.getValue();
            // Both callbacks are created only when g() yields the marker s0.l_2.a_2.a and are then
            // stored with E(), the usual Compose remember step, so they keep referring to the same
            // state objects.
            Object drawTransformer = composer.g();
            o1_2 readyState = contentState;
            Object empty = s0.l_2.a_2.a;
            if (drawTransformer == empty) {
                drawTransformer = new HomeActionHandler(0, readyState);
                composer.E(drawTransformer);
            }
            f1.i_2 textModifier = androidx.compose.ui.draw.a_2.b((ru.l_2) drawTransformer);

            Object layoutCallback = composer.g();
            if (layoutCallback == empty) {
                // colorState is passed as the target and contentState as the state, matching
                // HomeClickHandler's constructor order.
                layoutCallback = new HomeClickHandler(textStyleState, 0, readyState);
                composer.E(layoutCallback);
            }
            ru.l_2 onTextLayout = (ru.l_2) layoutCallback;

            m0_2.b(
                    label,
                    textModifier,
                    contentColor2,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    1,
                    onTextLayout,
                    textStyle,
                    composer,
                    0,
                    224256,
                    8184
            );


            // J() comes after the icon and text, pairing with u() above as in
            // HomeContentComposable.
            composer.J();

        } else {
            composer.w();
        }
        return e0_2.a;
    }
}
