package syrelor;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import d2.y_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import q0.e0_2;

import s0.f2_2;

/**
 * Clickable box of the given width that holds one image. flags is the number handed to k2.c_2.a
 * for that image.
 */
public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;
    public final float padding;

    public TextLambda(float width, kotlin.jvm.functions.Function0 callback, int flags, float padding) {
        this.width = width;
        this.content = callback;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        s0.l_2 composer = (s0.l_2) p0;
        int changed = (Integer) p1;
        // The second argument is false only when the low two bits of changed are exactly 2. w()
        // then runs instead of the body.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            FillElement runnable = androidx.compose.foundation.layout.f_2.b;
            f1.i_2 modifier = d1_2.b(androidx.compose.foundation.layout.f_2.e(runnable, this.width), e0_2.a(0.0f, 6, 0L, false), this.content, composer, 384, 61);
            y_2 measurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long compositeKey = composer.x();
            // XOR of the key's two halves. For example, 0x0000000500000001 gives 4.
            int asInt = (int) (compositeKey ^ (compositeKey >>> 32));
            f2_2 localMap = composer.A();
            f1.i_2 name = f1.g_2.b(modifier, composer);
            d0_2$a factory = f2.g_2.a_2.b_4;
            // The layout node can only be emitted into a composer that has an applier.
            if (composer.v() == null) {
                h3_2.a();
                throw null;
            }
            // Same node sequence as IconLambda: u(), create or reuse the node, then measure
            // policy, local map, key hash, modifier, the child, and finally J().
            composer.u();
            if (composer.m()) {
                composer.y(factory);
            } else {
                composer.B();
            }
            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, composer);
            ea.c_2.e(localMap, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setHash = f2.g_2.a_2.g;
            // The hash is written only for a new node, or when the stored value differs.
            if (composer.m() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.g(), asInt)) {
                c4.g_2.c(asInt, composer, asInt, setHash);
            }
            ea.c_2.e(name, f2.g_2.a_2.d_4, composer);
            // padding goes to the image's own modifier, which is built from the same FillElement
            // as the box.
            g1_2.a(k2.c_2.a(this.flags, composer), null, androidx.compose.foundation.layout.e_2.e(runnable, this.padding, 0.0f, 2), null, d2.f_2.a_2.a, 0.0f, null, composer, 24624, 104);
            composer.J();
        } else {
            composer.w();
        }
        return kotlin.Unit.INSTANCE;
    }
}
