/*
 * Composable body of one reverted-suggestion chip, run by CandidateItemKt inside the ripple
 * preview wrapper. When Compose does not skip it, it builds a full-height, vertically centered,
 * circle-clipped surface carrying a remembered click action. It then emits a Row node holding an
 * icon, a 10-unit spacer and a weighted text. The click action is rebuilt only when the controller
 * instance or the state changes, so recompositions reuse the same CandidateClickAction. The icon
 * and the text share one color, passed in as backgroundColor.
 */
package app.topview.candidate;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.KeyboardTheme;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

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
        // When bits 0-1 of changedFlags are exactly 2, the second argument is false and the body
        // may be skipped through skipToGroupEnd in the else branch. Example: flags 2 gives 2 & 3
        // == 2.
        if (ComposeJava.shouldExecute(composer, changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier fillWidth = SizeKt.wrapContentHeight(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), Alignment.Companion.getCenterVertically(), false);
            float padding = 10;
            // Modifier order matters: the 10-unit horizontal padding comes before the circle clip,
            // so the inset lies outside the clip, and the surface color fills only the clipped
            // area.
            Modifier background = ComposeJava.background(androidx.compose.ui.draw.ClipKt.clip(ComposeJava.padding(fillWidth, padding, 0.0F),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.surface.value), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            TopViewController topViewController = this.candidateHost;

            // onClick action.
            boolean hostChanged = composer.changedInstance(topViewController);
            TopViewState.RevertedSuggestionState item = this.item;
            boolean changed = hostChanged | composer.changed(item);
            Object onClick = composer.rememberedValue();
            // The remembered slot persists across recompositions; a new action is stored only when
            // the controller instance or the item changed, or on first composition when the slot
            // is empty.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new CandidateClickAction(topViewController, item);
                composer.updateRememberedValue(onClick);
            }
            // clickable modifier.
            Modifier clickable = ComposeJava.padding(ComposeJava.clickable(background, null, null, null, (Function0) onClick, 63), 0.0F, 5);
            // The same 16 units also size the icon below.
            float iconSize = 16;
            Modifier paddedModifier = ComposeJava.padding(clickable, iconSize, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            long compoundKey = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node can be emitted only when the composer has an applier; otherwise
            // invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused, and only the updaters below change it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeJava.updaterSet(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeJava.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ComposeJava.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            Painter icon = PainterResources_androidKt.painterResource(this.iconId, composer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // Setting up left icon.
            Modifier iconModifier = ComposeJava.size(modifierCompanion, iconSize);
            long color = this.backgroundColor;
            // The icon has no content description and is tinted with the color the text also uses.
            ComposeJava.icon(icon, (String) null, iconModifier, color, composer, 432);

            // Empty space.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeJava.width(modifierCompanion, padding), composer, 0);

            // Text
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 lets the text take the row's remaining width, capped at 200 units.
            Modifier textModifier = ComposeJava.widthInMax(new LayoutWeightElement(1.0F, false), 200);
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            ComposeJava.text(this.text, textModifier, color, fontSize, null, 0L, null, 0L, 5, false, 1, 0, null, null, composer, 3072, 3120, 120816);
            // Closes the row node opened by startReusableNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
