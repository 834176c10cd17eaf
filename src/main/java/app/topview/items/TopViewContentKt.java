/*
 * Builds the scrollable middle of the top view. A Column takes its weighted share of the parent,
 * scrolls vertically with the given ScrollState, and holds a weighted spacer, the ItemsRow and a
 * second weighted spacer. The controller is wrapped in a remembered TopViewClickForwarder so that
 * item clicks reach onLanguageSelected. TopViewContentRecomposer reruns this function with the
 * same arguments when its scope is invalidated.
 */
package app.topview.items;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.ixtebex.topview.TopViewController;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import app.obdelia.InputMode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class TopViewContentKt {
    public static final void TopViewContent(TopViewController topView, ScrollState modifier, boolean visible, boolean compact,
            kotlinx.collections.immutable.ImmutableList items, InputMode selectedItem, Composer composer, int changed) {
        topView.getClass();
        modifier.getClass();
        items.getClass();
        Composer s = composer.startRestartGroup(206385343);
        ColumnScopeInstance rowScope = ColumnScopeInstance.INSTANCE;
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (s.changed(rowScope) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 0x30) == 0) {
            // When bit 0x40 is set, the controller is compared by instance rather than by
            // equality.
            changed2 |= ((changed & 0x40) == 0 ? s.changed(topView) : s.changedInstance(topView)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed2 |= s.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed2 |= s.changed(visible) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed2 |= s.changed(compact) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed2 |= s.changed(items) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            changed2 |= s.changed(selectedItem == null ? -1 : selectedItem.ordinal()) ? 1048576 : 524288;
        }
        // 599186 is the sum of the seven unchanged bits (2, 0x10, 0x80, 0x400, 0x2000, 0x10000,
        // 0x80000). The column is skipped only when all of them are set and bit 0 is clear.
        if (s.shouldExecute((0x92493 & changed2) != 599186, changed2 & 1)) {
            // The column fills the width and takes weight 1, filling that share only when compact
            // is false. It then scrolls vertically with scrolling enabled and not reversed.
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.ScrollKt.verticalScroll(rowScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion,
                    1.0F), 1.0F, !compact), modifier, true, null, false);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), s, 54);
            long keyHash = s.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR-ing its two halves. For example,
            // 0x100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = s.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(s, modifier2);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            s.startReusableNode();
            // A new layout node is created on first insertion. On recomposition the existing node
            // is reused.
            if (s.getInserting()) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            // Each node property is applied only on insertion or when it differs from the
            // remembered copy, so unchanged properties are not set again on every pass.
            if (s.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(s.rememberedValue(), measurePolicy)) { s.updateRememberedValue(measurePolicy); s.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (s.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(s.rememberedValue(), localMap)) { s.updateRememberedValue(localMap); s.apply(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (s.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(s.rememberedValue(), compositeKeyHash)) {
                s.updateRememberedValue(compositeKeyHash); s.apply(compositeKeyHash, setCompositeKeyHash);
            }
            if (s.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(s.rememberedValue(), materialized)) { s.updateRememberedValue(materialized); s.apply(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
            // Equal-weight spacers on both sides centre the items row.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), s, 0);
            // The forwarder is rebuilt when the controller slot reads as changed, or when bit 0x40
            // asks for an instance comparison and that comparison reports a change.
            int topViewChanged = (changed2 & 0x70) != 32 && ((changed2 & 0x40) == 0 || !s.changedInstance(topView)) ? 0 : 1;
            Object obj = s.rememberedValue();
            if (topViewChanged != 0 || obj == Composer.Companion.getEmpty()) {
                obj = new TopViewClickForwarder(topView);
                s.updateRememberedValue(obj);
            }
            // Shifting right by 15 and masking with 0x7e moves the items and selection slots into
            // ItemsRow's first two slots, and masking with 0x1c00 keeps the visible slot where it
            // already is. For example, a changed items slot (0x20000) becomes 4. The click slot is
            // left at 0, so ItemsRow compares the forwarder itself.
            ItemGroupKt.ItemsRow(items, selectedItem, (kotlin.jvm.functions.Function1) obj, visible, null, s, changed2 >> 15 & 0x7e | changed2 & 0x1c00);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.layout.SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), s, 0);
            // Closes the node opened by startReusableNode, making both spacers and the row its
            // children.
            s.endNode();
        } else {
            s.skipToGroupEnd();
        }
        ScopeUpdateScope scope = s.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewContentRecomposer(topView, modifier, visible, compact, items, selectedItem, changed));
        }
    }
}
