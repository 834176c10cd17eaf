/*
 * Lays out the top-view feature bar as an outer row. Its first child is an inner row that takes
 * the remaining width and spaces the icons of FeatureIconsState evenly. When the state has a last
 * icon, that icon follows the inner row between two spacers: the first of medium icon size, the
 * second sized by computeIconOffset so the icon can line up with the keys. Each icon is drawn by
 * IconStateContent, and the body is skipped when none of the four inputs changed.
 */
package app.ui.compose;

import app.compose.ComposeJava;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.unit.Density;


import kotlinx.collections.immutable.ImmutableList;

import com.ixtebex.R;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.jvm.internal.Intrinsics;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;


public final class TopViewIconBarKt {
    public static final void TopViewIconBar(TopViewController topView, TopViewState.FeatureIconsState state, TopViewState.KeySize layoutInfo, Modifier modifier, Composer composer, int changed, int defaults) {
        // Read before the restart group opens; it is used only when the body runs.
        IconState trailingIcon = state.lastIcon;
        Composer group = composer.startRestartGroup(1284214904);
        int dirty;
        if ((changed & 6) == 0) {
            // The slots are topView in bits 1 to 3, state in 4 to 6, layoutInfo in 7 to 9 and
            // modifier in 10 to 12. A changed value writes 4, 32, 256 or 2048, and an unchanged
            // one half of that.
            dirty = (((changed & 8) == 0 ? group.changed(topView) : group.changedInstance(topView)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.changed(layoutInfo) ? 256 : 128;
        }
        // The value 8 in defaults means the caller omitted modifier, the fourth parameter. The
        // slot is then set to 0xc00, so it never counts as changed.
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= group.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 1170 = 2 + 16 + 128 + 1024, the value when all four slots read unchanged and bit 1 is
        // clear. A defaulted modifier contributes 0xc00 & 0x400 = 1024, so it does not block
        // skipping.
        if (ComposeJava.shouldExecute(group, dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, group, 48);
            long rowKeyHash = group.getCompositeKeyHashCode();
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            CompositionLocalMap rowLocals = group.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(group, currentModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            group.startReusableNode();
            // First composition creates the outer row node, and later ones reuse it. Everything
            // emitted until the matching endNode becomes its child.
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.updaterSet(rowPolicy, setMeasurePolicy, group);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.updaterSet(rowLocals, setLocals, group);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (group.getInserting() || !Intrinsics.areEqual(group.rememberedValue(), rowHash)) {
                ComposeJava.setCompositeKeyHash(rowHash, group, rowHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.updaterSet(rowModifier, setModifier, group);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The feature icons fill the remaining width of the bar
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // The inner row spaces the icons evenly. It reuses the constructor and setters
            // obtained for the outer row.
            MeasurePolicy iconsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), centerVertically, group, 54);
            long iconsKeyHash = group.getCompositeKeyHashCode();
            int iconsHash = (int) (iconsKeyHash ^ iconsKeyHash >>> 32);
            CompositionLocalMap iconsLocals = group.getCurrentCompositionLocalMap();
            Modifier iconsModifier = ComposedModifierKt.materializeModifier(group, element);
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            ComposeJava.updaterSet(iconsPolicy, setMeasurePolicy, group);
            ComposeJava.updaterSet(iconsLocals, setLocals, group);
            if (group.getInserting() || !Intrinsics.areEqual(group.rememberedValue(), iconsHash)) {
                ComposeJava.setCompositeKeyHash(iconsHash, group, iconsHash, setKeyHash);
            }
            ComposeJava.updaterSet(iconsModifier, setModifier, group);
            group.startReplaceGroup(1039135646);
            ImmutableList<IconState> icons = state.icons;
            int size = icons.size();
            for (int index = 0; index < size; index++) {
                // The shift moves this function's topView slot from bits 1 to 3 into bits 4 to 6,
                // topView's slot in IconStateContent. It leaves the iconState slot at 0, so
                // IconStateContent compares each icon state itself.
                IconStateContentKt.IconStateContent(icons.get(index), topView, group, dirty << 3 & 0x70);
            }
            group.endReplaceGroup();
            // Closes the inner row, so the trailing spacers and icon below become children of the
            // outer row.
            group.endNode();
            // Separate replace-group keys for the present and absent cases keep the trailing
            // content from reusing mismatched slots when lastIcon appears or disappears.
            if (trailingIcon != null) {
                group.startReplaceGroup(-1665453892);
                SpacerKt.Spacer(ComposeJava.width(emptyModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_medium, group, 0)), group, 0);
                IconStateContentKt.IconStateContent(trailingIcon, topView, group, dirty << 3 & 0x70);
                SpacerKt.Spacer(ComposeJava.width(emptyModifier, computeIconOffset(layoutInfo, false, group)), group, 0);
            } else {
                group.startReplaceGroup(-1666759922);
            }
            group.endReplaceGroup();
            group.endNode();
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // currentModifier is passed back with the same defaults, so an omitted modifier is
            // treated as omitted again on replay.
            scope.updateScope(new TopViewIconBarLambda(topView, state, layoutInfo, currentModifier, changed, defaults));
        }
    }

    /**
     * Returns the spacing that lines an icon up with the keys on the given side, or the default
     * icon spacing when icons are not aligned to the keys.
     */
    public static final float computeIconOffset(TopViewState.KeySize layoutInfo, boolean isLeft, Composer composer) {
        // Starts with the medium icon size. That size is returned whenever icons are not aligned
        // to keys or the derived offset is not positive.
        composer.startReplaceGroup(-2040198990);
        float offset = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_medium, composer, 0);
        if (!layoutInfo.alignEmojisToKeys) {
            composer.endReplaceGroup();
            return offset;
        }
        float mediumSpace = PrimitiveResources_androidKt.dimensionResource(R.dimen.space_medium, composer, 0);
        CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        int mediumSpacePx = ComposeJava.roundToPx((Density) composer.consume(localDensity), mediumSpace);
        // Half of one key plus one gap, less the medium spacing. For example, keyWidth 100,
        // horizontalGap 10 and 20 px of spacing give (100 + 10 - 20) / 2 = 45, with integer
        // division truncating odd totals.
        int halfGapPx = (layoutInfo.keyWidth + layoutInfo.horizontalGap - mediumSpacePx) / 2;
        if (halfGapPx <= 0) {
            composer.endReplaceGroup();
            return offset;
        }
        // Adding 45 px to a right padding of 5 gives 50 px, which is converted to dp with the
        // current density. A negative padding that brings the sum to zero or below keeps the
        // default.
        int offsetPx = (isLeft ? layoutInfo.keyboardLeftPadding : layoutInfo.keyboardRightPadding) + halfGapPx;
        if (offsetPx > 0) {
            // Each branch opens its own replace group, so the two endReplaceGroup calls below
            // close it and then the group opened at the top.
            composer.startReplaceGroup(-2126124806);
            offset = ComposeJava.toDp((Density) composer.consume(localDensity), offsetPx);
        } else {
            composer.startReplaceGroup(-2126124355);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return offset;
    }
}
