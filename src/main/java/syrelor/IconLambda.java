package syrelor;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import d2.y_2;

import kotlin.Unit;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import m1.t0_2;

import s0.f2_2;

/**
 * Clickable toggle icon. Its drawable depends on isSelected, and a click runs onAction.
 */
public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean isSelected;

    public IconLambda(kotlin.jvm.functions.Function0 actionCallback, boolean selected) {
        this.onAction = actionCallback;
        this.isSelected = selected;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        s0.l_2 composer = (s0.l_2) p0;
        int changed = (Integer) p1;
        // The second argument is false only when the low two bits of changed are exactly 2. In
        // that case w() runs instead of emitting the icon.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            float padding = 6;
            f1.i_2.a_2 emptyModifier = f1.i_2.a_2.a;
            f1.i_2 clickableModifier = d1_2.b(androidx.compose.foundation.a_2.a(i5.m_2.e(androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.e_2.f(emptyModifier,
                    8, padding, 0.0f, padding, 4).f(androidx.compose.foundation.layout.f_2.b), 36), m0.f_2.a),
                    i5.m_2.b(wk.d_2.a.b.a), t0_2.a), null, this.onAction, composer, 0, 63);
            y_2 measurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long compositeKey = composer.x();
            // Folds the 64-bit key into an int by XOR of its two halves. For example,
            // 0x0000000100000002 gives 3.
            int keyHash = (int) (compositeKey ^ (compositeKey >>> 32));
            f2_2 localMap = composer.A();
            f1.i_2 materialized = f1.g_2.b(clickableModifier, composer);
            d0_2$a factory = f2.g_2.a_2.b_4;
            // The layout node can only be emitted into a composer that has an applier.
            if (composer.v() == null) {
                h3_2.a();
                throw null;
            }
            // Node setup keeps this order: u(), create or reuse the node, then measure policy,
            // local map, key hash, modifier, the child, and finally J().
            composer.u();
            if (composer.m()) {
                composer.y(factory);
            } else {
                composer.B();
            }
            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, composer);
            ea.c_2.e(localMap, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setHash = f2.g_2.a_2.g;
            // The hash is written for a new node, or when the stored value differs from keyHash.
            if (composer.m() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.g(), keyHash)) {
                c4.g_2.c(keyHash, composer, keyHash, setHash);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, composer);
            // The drawable number switches with isSelected.
            g1_2.a(k2.c_2.a(this.isSelected ? 2131231151 : 2131231152, composer), null, androidx.compose.foundation.layout.e_2.c(emptyModifier, 4), null, null, 0.0f, null, composer, 432, 120);
            composer.J();
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
