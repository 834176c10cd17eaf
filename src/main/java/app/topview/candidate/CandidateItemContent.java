package app.topview.candidate;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

import app.fonts.v_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.KeyboardTheme;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import kotlin.Unit;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import m1.t0_2;

import q0.m0_2;
import q0.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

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
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // A value of 2 in the low two bits means unchanged with bit 0 clear, which is the only
        // case where the row is skipped.
        if (ComposeJava.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier fillWidth = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.f_2.b);
            float padding = 10;
            Modifier background = androidx.compose.foundation.a_2.a(i5.m_2.e(androidx.compose.foundation.layout.e_2.d(fillWidth, padding, 6),
                    m0.f_2.a), i5.m_2.b(KeyboardTheme.defaultColors.b.a), t0_2.a);
            TopViewController topViewController = this.candidateHost;

            // onClick action.
            boolean hostChanged = composer.changedInstance(topViewController);
            TopViewState.RevertedSuggestionState item = this.item;
            boolean changed = hostChanged | composer.changed(item);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new CandidateClickAction(topViewController, item);
                composer.updateRememberedValue(onClick);
            }
            // clickable modifier.
            Modifier clickable = androidx.compose.foundation.layout.e_2.e(d1_2.b(background, null, (Function0) onClick, composer, 0, 63), 0.0F, 5, 1);
            float iconSize = 16;
            Modifier paddedModifier = androidx.compose.foundation.layout.e_2.e(clickable, iconSize, 0.0F, 2);
            e1_2 rowPolicy = c1_2.a(h0.b.a, f1.c_2.a_2.k, composer, 48);
            long compoundKey = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XORing its halves. For example,
            // 0x0000000100000002 gives 3.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            f2.g_2.l.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The row node can be emitted only when v() is non-null. Otherwise this path throws.
            if (composer.getApplier() == null) {
                h3_2.a();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeJava.updaterSet(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only on the m() path or when the stored value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeJava.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ComposeJava.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            r1.b icon = k2.c_2.a(this.iconId, composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // Setting up left icon.
            Modifier iconModifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion, iconSize);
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
            Modifier textModifier = androidx.compose.foundation.layout.f_2.f(new LayoutWeightElement(1.0F, false), 200);
            long fontSize = v_2.g(14);
            m0_2.b(this.text, textModifier, color, fontSize, null, 0L, null, 0L, 5, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
