/*
 * Draws a header row for the top view: a page button at the start and an icon bar in a weighted
 * box that fills the rest, both as tall as one dimension resource. layoutHeader is a restartable
 * composable written straight against the Composer API. It records which of its three inputs
 * changed and skips its body when none did. Otherwise it emits a Row node holding a Box node, then
 * registers a MenuContentLambda so Compose can rerun it with the same arguments. TopViewLayout
 * calls it and repacks its own change bits into the layout this method expects.
 */
package app.topview.layout;

import app.stickers.suggestions.ActionRunnable;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.compose.ComposeJava;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose.PageButtonKt;
import app.ui.compose.TopViewIconBarKt;

public final class HeaderLayout {
            /**
             * flags carries change bits in three-bit groups: controller in bits 1-3, iconsState in
             * bits 4-6, keySize in bits 7-9, with bit 0 forcing the body to run.
             */
            public static final void layoutHeader(TopViewController topViewController, TopViewState.FeatureIconsState iconsState, TopViewState.KeySize keySize, androidx.compose.ui.Modifier modifier, Composer composer, int flags) {
                // The getClass calls throw NullPointerException on a null argument before any
                // group is opened, so a null never reaches the composer.
                topViewController.getClass();
                iconsState.getClass();
                keySize.getClass();
                // Opens the restart group under a fixed key; both branches below fall through to
                // endRestartGroup, which keeps the group balanced.
                Composer startRestartGroup = composer.startRestartGroup(-432083958);
                // The controller is always compared here, whatever the caller passed for it; 4
                // means changed and 2 means unchanged, ORed over flags.
                int changed = (startRestartGroup.changed(topViewController) ? 4 : 2) | flags;
                // Bits the caller already set for iconsState (mask 48) are kept as they are; only
                // an empty group is filled here, with 32 for changed or 16 for unchanged.
                if ((flags & 48) == 0) {
                    changed |= startRestartGroup.changed(iconsState) ? 32 : 16;
                }
                // Same rule for keySize under mask 384: 256 for changed, 128 for unchanged.
                if ((flags & 384) == 0) {
                    changed |= startRestartGroup.changed(keySize) ? 256 : 128;
                }
                androidx.compose.ui.Modifier restartModifier;
                // Mask 147 keeps bit 0 plus the low bit of each group. If all three inputs are
                // unchanged, 2|16|128 = 146 and the body may be skipped. A changed controller
                // gives 148, which masks to 144, so the body runs. Bit 0 makes the masked value
                // odd, so it always forces a run.
                if (startRestartGroup.shouldExecute((changed & 147) != 146, changed & 1)) {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier modifierC = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                    // SpaceBetween places the button at the start and lets the weighted box take
                    // the rest of the row; both children are centered vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), startRestartGroup, 54);
                    long uniqueId = startRestartGroup.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into an int by XORing its two halves, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, modifierC);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // On first composition getInserting is true and a fresh node is built from the
                    // factory; later passes reuse the node already recorded.
                    startRestartGroup.startReusableNode();
                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(nodeFactory);
                    } else {
                        startRestartGroup.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Each node property is applied only on insertion or when it differs from the
                    // value remembered last pass. Each check reads the next remembered slot, so
                    // these four checks must keep the same order on every composition.
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), rowPolicy)) { startRestartGroup.updateRememberedValue(rowPolicy); startRestartGroup.apply(rowPolicy, setMeasurePolicy); }
                    kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), localMap)) { startRestartGroup.updateRememberedValue(localMap); startRestartGroup.apply(localMap, setLocalMap); }
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKey))) {
                        startRestartGroup.updateRememberedValue(compositeKey); startRestartGroup.apply(compositeKey, setCompositeKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), modifierMaterializeModifier)) { startRestartGroup.updateRememberedValue(modifierMaterializeModifier); startRestartGroup.apply(modifierMaterializeModifier, setModifier); }
                    // Resolves the button label from a string resource through the composer.
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132082739, startRestartGroup, 0);
                    // Only the value 4 in the controller group forces a new click lambda. The
                    // value 2, or any other bits passed in, reuses the cached one unless the slot
                    // holds the Composer.Companion.getEmpty() marker.
                    boolean controllerChanged = (changed & 14) == 4;
                    // The remembered slot holds the click lambda, so the same Function0 instance
                    // is handed to PageButton across recompositions.
                    Object next = startRestartGroup.rememberedValue();
                    if (controllerChanged || next == Composer.Companion.getEmpty()) {
                        next = new ActionRunnable(1, topViewController);
                        startRestartGroup.updateRememberedValue(next);
                    }
                    // The button gets the shared height dimension and is padded by the offset that
                    // computeIconOffset returns for keySize.
                    PageButtonKt.PageButton(label, (kotlin.jvm.functions.Function0) next,
                            ComposeJava.padding(ComposeJava.height(companion,
                            PrimitiveResources_androidKt.dimensionResource(2131166485, startRestartGroup, 0)), TopViewIconBarKt.computeIconOffset(keySize, true, startRestartGroup), 0.0f, 0.0f, 0.0f, 14), startRestartGroup, 0, 0);
                    float f = 1.0f;
                    if (1.0f <= 0.0f) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the box claim all the row width the button
                    // leaves, at the same height as the button.
                    androidx.compose.ui.Modifier modifierC3 = ComposeJava.height(new LayoutWeightElement(f, true), PrimitiveResources_androidKt.dimensionResource(2131166485, startRestartGroup, 0));
                    // The box centers its only child, the icon bar.
                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long uniqueId2 = startRestartGroup.getCompositeKeyHashCode();
                    int compositeKey2 = (int) (uniqueId2 ^ (uniqueId2 >>> 32));
                    CompositionLocalMap localMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, modifierC3);
                    // Same node sequence as the row, now for the box; it reuses the node factory
                    // and setter functions fetched above.
                    startRestartGroup.startReusableNode();
                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(nodeFactory);
                    } else {
                        startRestartGroup.useNode();
                    }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), boxPolicy)) { startRestartGroup.updateRememberedValue(boxPolicy); startRestartGroup.apply(boxPolicy, setMeasurePolicy); }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), localMap2)) { startRestartGroup.updateRememberedValue(localMap2); startRestartGroup.apply(localMap2, setLocalMap); }
                    if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKey2))) {
                        startRestartGroup.updateRememberedValue(compositeKey2); startRestartGroup.apply(compositeKey2, setCompositeKeyHash);
                    }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), modifierMaterializeModifier2)) { startRestartGroup.updateRememberedValue(modifierMaterializeModifier2); startRestartGroup.apply(modifierMaterializeModifier2, setModifier); }
                    // changed & 1022 forwards bits 1-9 as they are, because TopViewIconBar takes
                    // controller, iconsState and keySize in the same order; bit 0 is dropped.
                    TopViewIconBarKt.TopViewIconBar(topViewController, iconsState, keySize, null, startRestartGroup, changed & 1022, 8);
                    // The first endNode closes the box and the second closes the row; the two must
                    // match the two startReusableNode calls.
                    startRestartGroup.endNode();
                    startRestartGroup.endNode();
                    // After a full run the restart lambda receives Modifier.Companion; on a skip
                    // it keeps the modifier this call received.
                    restartModifier = companion;
                } else {
                    startRestartGroup.skipToGroupEnd();
                    restartModifier = modifier;
                }
                // endRestartGroup returns null when no restart scope is needed; otherwise the
                // lambda reruns layoutHeader with the original flags.
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope(new MenuContentLambda(topViewController, iconsState, keySize, restartModifier, flags));
                }
            }
        }
