/*
 * Composes the scrollable body of the top view as a weighted column: a row of feature icons, then
 * a row of input modes, then a weighted spacer. layoutNormalMenu compares its column scope and its
 * eight inputs and skips when nothing changed. Otherwise it emits one Column node and registers a
 * TopViewContentLambda to rerun with the same arguments. Clicks from the mode row reach the
 * controller through a remembered TopViewClickForwarder, and TopViewLayout supplies change bits
 * already packed for this method.
 */
package app.topview.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.topview.items.TopViewClickForwarder;

import com.ixtebex.topview.TopViewController;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import featureicons.FeatureIconsKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import app.obdelia.InputMode;

import app.topview.items.ItemGroupKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class NormalMenuLayout {
    /**
     * Change groups: column scope in bits 1-3, then controller, featureItems, contentState,
     * isOpen, isPortrait, inputModes and selectedMode in successive three-bit groups up to bits
     * 22-24; bit 0 forces a run. selectedMode may be null, while the four other object parameters
     * are null-checked.
     */
    public static final void layoutNormalMenu(TopViewController topViewController, kotlinx.collections.immutable.ImmutableList featureItems, ScrollState contentState, boolean isOpen, boolean isPortrait, kotlinx.collections.immutable.ImmutableList inputModes, InputMode selectedMode, Composer composer, int flags) {
                topViewController.getClass();
                featureItems.getClass();
                contentState.getClass();
                inputModes.getClass();
                Composer startRestartGroup = composer.startRestartGroup(-2018345110);
                // The scope takes the first change group even though it is not a parameter; a
                // caller that passes 6 there makes this method skip its comparison.
                ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                int changed;
                if ((flags & 6) == 0) {
                    changed = (startRestartGroup.changed(scope) ? 4 : 2) | flags;
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    // If the caller set bit 64 in the controller group, the controller is compared
                    // by identity through changedInstance; otherwise changed is used.
                    changed |= ((flags & 64) == 0 ? startRestartGroup.changed(topViewController) : startRestartGroup.changedInstance(topViewController)) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    changed |= startRestartGroup.changed(featureItems) ? 256 : 128;
                }
                if ((flags & 3072) == 0) {
                    changed |= startRestartGroup.changed(contentState) ? 2048 : 1024;
                }
                if ((flags & 24576) == 0) {
                    changed |= startRestartGroup.changed(isOpen) ? 16384 : 8192;
                }
                if ((196608 & flags) == 0) {
                    changed |= startRestartGroup.changed(isPortrait) ? 131072 : 65536;
                }
                if ((1572864 & flags) == 0) {
                    changed |= startRestartGroup.changed(inputModes) ? 1048576 : 524288;
                }
                if ((12582912 & flags) == 0) {
                    // selectedMode is compared by ordinal, with -1 standing for null, so a null
                    // mode always differs from a real one.
                    changed |= startRestartGroup.changed(selectedMode == null ? -1 : selectedMode.ordinal()) ? 8388608 : 4194304;
                }
                // Mask 4793491 is bit 0 plus the low bit of each of the eight groups; only when
                // every group reads unchanged does the masked value equal 4793490 and allow a
                // skip.
                if (startRestartGroup.shouldExecute((4793491 & changed) != 4793490, changed & 1)) {
                    // Weight 1 in the parent column, filling its share only when not portrait;
                    // full width, and scrolled vertically through contentState with scrolling
                    // enabled, default fling and no reversal.
                    androidx.compose.ui.Modifier modifierD = androidx.compose.foundation.ScrollKt.verticalScroll(scope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 1.0F, !isPortrait), contentState, true, null, false);
                    // Children are centered both vertically and horizontally inside the scrolled
                    // area.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), startRestartGroup, 54);
                    long uniqueId = startRestartGroup.getCompositeKeyHashCode();
                    // Same XOR fold of the composite key into an int as in the header row.
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, modifierD);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    startRestartGroup.startReusableNode();
                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(nodeFactory);
                    } else {
                        startRestartGroup.useNode();
                    }
                    // The four property checks read remembered slots in order, so their sequence
                    // must stay fixed.
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), measurePolicy)) { startRestartGroup.updateRememberedValue(measurePolicy); startRestartGroup.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), localMap)) { startRestartGroup.updateRememberedValue(localMap); startRestartGroup.apply(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKey))) {
                        startRestartGroup.updateRememberedValue(compositeKey); startRestartGroup.apply(compositeKey, setCompositeKeyHash);
                    }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), modifierMaterializeModifier)) { startRestartGroup.updateRememberedValue(modifierMaterializeModifier); startRestartGroup.apply(modifierMaterializeModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
                    int topViewBits = changed & 112;
                    // FeatureIconsRow takes featureItems and then the controller. (changed >> 6) &
                    // 14 moves featureItems from bits 7-9 down to 1-3, and the controller group
                    // stays in bits 4-6.
                    FeatureIconsKt.FeatureIconsRow(featureItems, topViewController, null, startRestartGroup, (changed >> 6) & 14 | topViewBits);
                    // The lambda counts as stale when the controller group reads 32 (changed), or
                    // when the caller asked for identity comparison with bit 64 and the instance
                    // differs.
                    boolean controllerChanged = topViewBits == 32 || ((changed & 64) != 0 && startRestartGroup.changedInstance(topViewController));
                    Object next = startRestartGroup.rememberedValue();
                    // The click lambda is rebuilt only when the controller changed or the slot
                    // holds the Composer.Companion.getEmpty() marker. Otherwise the same instance is passed to
                    // ItemsRow.
                    if (controllerChanged || next == Composer.Companion.getEmpty()) {
                        next = new TopViewClickForwarder(topViewController);
                        startRestartGroup.updateRememberedValue(next);
                    }
                    // ItemsRow takes inputModes, selectedMode, the click lambda and isOpen. >> 18
                    // & 126 moves inputModes and selectedMode from bits 19-24 to 1-6, and >> 3 &
                    // 7168 moves isOpen from bits 13-15 to 10-12. The lambda's group gets no bits.
                    ItemGroupKt.ItemsRow(inputModes, selectedMode, (kotlin.jvm.functions.Function1) next, isOpen, null, startRestartGroup, (changed >> 18) & 126 | (changed >> 3) & 7168);
                    float f = 1.0f;
                    if (!(f > 0.0f)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // A weight-1 spacer after the two rows takes the column's leftover height.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(new LayoutWeightElement(f, true), startRestartGroup, 0);
                    // Closes the one Column node opened above.
                    startRestartGroup.endNode();
                } else {
                    startRestartGroup.skipToGroupEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // The rerun lambda captures the incoming flags, not the computed changed bits.
                    scopeUpdateScopeEndRestartGroup.updateScope(new TopViewContentLambda(topViewController, featureItems, contentState, isOpen, isPortrait, inputModes, selectedMode, flags));
                }
            }
}
