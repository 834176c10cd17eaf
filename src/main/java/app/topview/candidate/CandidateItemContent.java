package app.topview.candidate;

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

import androidx.compose.ui.graphics.RectangleShapeKt;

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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = (Integer) obj2;
        // A value of 2 in the low two bits means unchanged with bit 0 clear, which is the only
        // case where the row is skipped.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.g(androidx.compose.foundation.layout.SizeKt.b);
            float padding = 10;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.a(i5.m_2.e(androidx.compose.foundation.layout.PaddingKt.d(fillWidth, padding, 6),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.a), i5.m_2.b(KeyboardTheme.defaultColors.b.a), RectangleShapeKt.a);
            TopViewController topViewController = this.candidateHost;

            // onClick action.
            boolean hostChanged = composer.changedInstance(topViewController);
            TopViewState.RevertedSuggestionState item = this.item;
            boolean changed = hostChanged | composer.changed(item);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new CandidateClickAction(topViewController, item);
                composer.updateRememberedValue(onClick);
            }
            // clickable modifier.
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.layout.PaddingKt.e(d1_2.b(background, null, (Function0) onClick, composer, 0, 63), 0.0F, 5, 1);
            float iconSize = 16;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.e(clickable, iconSize, 0.0F, 2);
            e1_2 rowPolicy = c1_2.a(h0.b.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            long compoundKey = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into an int by XORing its halves. For example,
            // 0x0000000100000002 gives 3.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The row node can be emitted only when v() is non-null. Otherwise this path throws.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowPolicy)) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), locals)) { composer.updateRememberedValue(locals); composer.apply(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only on the m() path or when the stored value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey);
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), materialized)) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
            r1.b icon = androidx.compose.ui.res.PainterResources_androidKt.a(this.iconId, composer);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;

            // Setting up left icon.
            androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, iconSize);
            // Despite the field name, this color tints both the icon and the text. CandidateItem
            // passes KeyboardTheme.defaultColors.t here.
            long color = this.backgroundColor;
            x_2.a(icon, (String) null, iconModifier, color, composer, 432);

            // Empty space.
            cv.b.a(androidx.compose.foundation.layout.SizeKt.e(modifierCompanion, padding), composer);

            // Text
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 without fill lets the text use the space left after the icon and gap.
            androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.SizeKt.f(new LayoutWeightElement(1.0F, false), 200);
            long fontSize = v_2.g(14);
            m0_2.b(this.text, textModifier, color, fontSize, null, 0L, null, 0L, 5, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
