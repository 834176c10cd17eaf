package app.topview.candidate;

import app.fonts.v_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.KeyboardTheme;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import du.Unit;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import m1.t0_2;

import q0.m0_2;
import q0.x_2;

import ru.Function0;
import ru.Function2;

import s0.f2_2;

import su.Intrinsics;

/**
 * Row for a reverted suggestion: an icon, a gap of 10, then the text taking the remaining width. A
 * tap calls onRevertClicked.
 */
public final class CandidateItemContent implements Function2 {
    public final TopViewController candidateHost;
    public final TopViewState.RevertedSuggestionState item;
    public final int iconId;
    public final long backgroundColor;
    public final String text;

    public CandidateItemContent(TopViewController topViewController, TopViewState.RevertedSuggestionState revertedSuggestionState, int iconId, long color, String str) {
        this.candidateHost = topViewController;
        this.item = revertedSuggestionState;
        this.iconId = iconId;
        this.backgroundColor = color;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.l_2 composer = (s0.l_2) obj;
        int changedFlags = (Integer) obj2;
        // A value of 2 in the low two bits means unchanged with bit 0 clear, which is the only
        // case where the row is skipped.
        if (composer.C(changedFlags & 1, (changedFlags & 3) != 2)) {
            f1.i_2 fillWidth = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.f_2.b);
            float padding = 10;
            f1.i_2 background = androidx.compose.foundation.a_2.a(i5.m_2.e(androidx.compose.foundation.layout.e_2.d(fillWidth, padding, 6),
                    m0.f_2.a), i5.m_2.b(KeyboardTheme.defaultColors.b.a), t0_2.a);
            TopViewController topViewController = this.candidateHost;

            // onClick action.
            boolean hostChanged = composer.l(topViewController);
            TopViewState.RevertedSuggestionState item = this.item;
            boolean changed = hostChanged | composer.K(item);
            Object onClick = composer.g();
            if (changed || onClick == s0.l_2.a_2.a) {
                onClick = new CandidateClickAction(topViewController, item);
                composer.E(onClick);
            }
            // clickable modifier.
            f1.i_2 clickable = androidx.compose.foundation.layout.e_2.e(d1_2.b(background, null, (Function0) onClick, composer, 0, 63), 0.0F, 5, 1);
            float iconSize = 16;
            f1.i_2 paddedModifier = androidx.compose.foundation.layout.e_2.e(clickable, iconSize, 0.0F, 2);
            e1_2 rowPolicy = c1_2.a(h0.b.a, f1.c_2.a_2.k, composer, 48);
            long compoundKey = composer.x();
            // Folds the 64-bit key into an int by XORing its halves. For example,
            // 0x0000000100000002 gives 3.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            f2_2 locals = composer.A();
            f1.i_2 materialized = f1.g_2.b(paddedModifier, composer);
            f2.g_2.l.getClass();
            f2.d0_2.a nodeFactory = f2.g_2.a_2.b_4;
            // The row node can be emitted only when v() is non-null. Otherwise this path throws.
            if (composer.v() == null) {
                h3_2.a();
                throw null;
            }
            composer.u();
            if (composer.m()) {
                composer.y(nodeFactory);
            } else {
                composer.B();
            }
            ea.c_2.e(rowPolicy, f2.g_2.a_2.f, composer);
            ea.c_2.e(locals, f2.g_2.a_2.e_4, composer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            // The composite key is written only on the m() path or when the stored value differs.
            if (composer.m() || !Intrinsics.areEqual(composer.g(), compositeKey)) {
                c4.g_2.c(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, composer);
            r1.b icon = k2.c_2.a(this.iconId, composer);
            f1.i_2.a_2 modifierCompanion = f1.i_2.a_2.a;

            // Setting up left icon.
            f1.i_2 iconModifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion, iconSize);
            // Despite the field name, this color tints both the icon and the text. CandidateItem
            // passes KeyboardTheme.defaultColors.t here.
            long color = this.backgroundColor;
            x_2.a(icon, (String) null, iconModifier, color, composer, 432);

            // Empty space.
            cv.b.a(androidx.compose.foundation.layout.f_2.e(modifierCompanion, padding), composer);

            // Text
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 without fill lets the text use the space left after the icon and gap.
            f1.i_2 textModifier = androidx.compose.foundation.layout.f_2.f(new LayoutWeightElement(1.0F, false), 200);
            long fontSize = v_2.g(14);
            m0_2.b(this.text, textModifier, color, fontSize, null, 0L, null, 0L, 5, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            composer.J();
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
