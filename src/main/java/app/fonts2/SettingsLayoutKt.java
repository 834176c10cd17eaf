/*
 * Builds the top-bar font picker in Jetpack Compose through explicit Composer calls.
 * ContentSection lays out a row with a page button labelled from top_view_header_back, a spacer of
 * width 8, and a weighted slot. That slot shows a progress indicator while the FontLoadState is
 * Loading, or hands off to ActionButton once it is Loaded. ActionButton wraps the loaded fonts in
 * a lazy row whose first position comes from the selected index. ToggleLabel draws one font name
 * over an underline bar that is filled only when enabled. Each function opens a restart group,
 * skips its body when the change bits allow, and registers a restart lambda carrying its
 * arguments.
 */
package app.fonts2;

import com.ixtebex.R;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import app.ui.compose.PageButtonKt;

import app.compose.ComposeJava;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import lists.ItemsContent;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;



import app.theme.KeyboardTheme;











public final class SettingsLayoutKt {

    /**
     * Row with the retry button followed by either a progress indicator (while loading)
     * or the horizontal list of fonts.
     */
    public static final void ContentSection(FontLoadState fontLoadState,
                                            Function0<Unit> onRetryClick,
                                            Function1<? super CustomFont, Unit> onFontSelected,
                                            Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(-994303399);
        // Each parameter gets its own bit slot in the change mask, where the higher value means
        // changed: 4 or 2 for fontLoadState, 32 or 16 for onRetryClick, and 256 or 128 for
        // onFontSelected. The caller's bits are OR-ed in. For example, a new onRetryClick instance
        // with the other two unchanged gives 2 | 32 | 128 = 162.
        final int $changed = (composer.changed(fontLoadState) ? 4 : 2) | changed | (composer.changedInstance(onRetryClick) ? 32 : 16)
                | (composer.changedInstance(onFontSelected) ? 256 : 128);
        // 0x93 keeps the low bit plus the unchanged flag of each slot. The result equals 146 (2 +
        // 16 + 128) only when all three slots read as unchanged and the low bit is clear. The
        // second argument is false only in that case, which lets shouldExecute skip the body.
        if (ComposeJava.shouldExecute(composer, $changed & 1, ($changed & 0x93) != 146)) {
            Modifier contentModifier = ComposeJava.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.top_view_content_start_padding, composer, 0), 0.0F, PrimitiveResources_androidKt.dimensionResource(R.dimen.top_view_icon_inset, composer, 0), 0.0F, 10);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            long j11 = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its high and low halves;
            // for example 0x0000000300000005 becomes 3 ^ 5 = 6.
            int compositeKeyHash = (int) (j11 >>> 32 ^ j11);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 applier = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created on first composition (while inserting), and the
            // existing node is reused on later passes. endNode closes it after the children are
            // emitted, so every path through the body must reach endNode or throw.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            }
            else {
                composer.useNode();
            }
            ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeJava.updaterSet(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only on insertion or when the remembered value differs
            // from the freshly computed hash, so an unchanged hash does not touch the node.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposeJava.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposeJava.updaterSet(rowModifier, ComposeUiNode.Companion.getSetModifier(), composer);

            Function0<Unit> onFetchClick = onRetryClick;
            PageButtonKt.PageButton(StringResources_androidKt.stringResource(R.string.top_view_header_back, composer, 0),
                    onFetchClick, null, composer, $changed & 112, 4);
            SpacerKt.Spacer(ComposeJava.width(Modifier.Companion, 8), composer, 0);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set to true makes the slot take all the width left after the
            // button and the spacer. fillMaxHeight stretches it to the row height, and both
            // branches below share this modifier.
            Modifier fontContentModifier = new LayoutWeightElement(1.0F, true).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));
            // Loading is compared by equality with its singleton. Loaded is matched by type and
            // cast, so that its contents reach ActionButton.
            if (fontLoadState.equals(FontLoadState.Loading.INSTANCE)) {
                // Each branch sits in its own replace group with a distinct key, so switching
                // between Loading and Loaded replaces the slot contents instead of diffing one
                // against the other.
                composer.startReplaceGroup(273495792);
                ComposeJava.circularProgressIndicator(fontContentModifier, composer);
                composer.endReplaceGroup();
            }
            else if (fontLoadState instanceof FontLoadState.Loaded) {
                composer.startReplaceGroup(273497780);
                // Remaps the mask for ActionButton. The fontLoadState bits (& 14) stay in slot
                // one, and onFontSelected's bits shift right by 3 from slot three into slot two (&
                // 112). For example, a changed-callback flag of 256 becomes 32, which is
                // ActionButton's changed flag for its callback.
                SettingsLayoutKt.ActionButton((FontLoadState.Loaded) fontLoadState, onFontSelected, fontContentModifier, composer, $changed & 14 | $changed >> 3 & 112);
                composer.endReplaceGroup();

            }
            else {
                // Any other FontLoadState ends in NoWhenBranchMatchedException. The empty replace
                // group is opened and closed first, so group bookkeeping stays balanced before the
                // throw.
                composer.startReplaceGroup(273494529);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composer.endNode();
        }
        else {
            // When the body is skipped, the composer jumps past the previously recorded group, so
            // the existing UI stays as it is.
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the three arguments and the caller's original mask, not
            // the locally computed $changed.
            endRestartGroup.updateScope(new FontPickerComposable(
                    fontLoadState, onRetryClick, onFontSelected, changed));

        }

    }

    /**
     * Horizontal list of fonts, scrolled so that the selected one is visible.
     */
    public static final void ActionButton(FontLoadState.Loaded fontState, Function1 onFontSelected, Modifier modifier, Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(566861329);
        int n2 = (composer.changedInstance(fontState) ? 4 : 2) | changed;
        // The callback's change bits are computed only when the caller left slot two (0x30) empty.
        // ContentSection always supplies 16 or 32 there, so those bits are kept as given.
        // fontState and modifier are always checked here.
        if ((changed & 0x30) == 0) {
            Function1 selectedCallback = onFontSelected;
            n2 |= (composer.changedInstance(selectedCallback) ? 32 : 16);

        }
        n2 |= (composer.changed(modifier) ? 256 : 128);
        if (ComposeJava.shouldExecute(composer, n2 & 0x1, (n2 & 0x93) != 146)) {
            // The list starts at the selected font's index, with a scroll offset of -24 converted
            // through the current density. Because the list state is remembered, a later change to
            // selectedIndex does not move a list that is already composed.
            LazyListState listState = LazyListStateKt.rememberLazyListState(fontState.selectedIndex,
                    ComposeJava.roundToPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), -24), composer, 0, 0);
            PaddingValues contentPadding = ComposeJava.paddingValues(0.0F, 16, 0.0F, 11);
            // (n2 & 0x70) == 32 means the callback slot reads as changed. Either that or a new
            // fontState instance forces a new ItemsContent.
            boolean invalid = composer.changedInstance(fontState) | (n2 & 0x70) == 32;
            Object content = composer.rememberedValue();
            // The Empty sentinel marks first composition. In every other case the remembered
            // ItemsContent is reused, so the lazy row is handed the same content object across
            // recompositions.
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = new ItemsContent(fontState, 1, onFontSelected);
                composer.updateRememberedValue(content);
            }
            Function1 itemsContent = (Function1) content;
            ComposeJava.lazyRow(modifier, listState, contentPadding, Alignment.Companion.getCenterVertically(),
                    itemsContent, composer);

        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FontSelectorComposable(fontState, onFontSelected, modifier, changed));

        }
    }

    /**
     * Font name with an underline bar that is filled in the text color when the item is enabled.
     */
    public static final void ToggleLabel(CustomFont customFont, boolean enabled, Function0<Unit> onClick, Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(913512087);
        // Uses the same three-slot layout as ContentSection, with customFont in slot one, enabled
        // in slot two, and onClick in slot three.
        int n2 = (composer.changedInstance(customFont) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (ComposeJava.shouldExecute(composer, n2 & 0x1, (n2 & 0x93) != 146)) {
            // The label colour is onSurface when enabled and onSurfaceLow otherwise; the same
            // colour later fills the underline.
            long color = enabled ? ColorKt.Color(KeyboardTheme.defaultColors.onSurface.value)
                    : ColorKt.Color(KeyboardTheme.defaultColors.onSurfaceLow.value);
            // The item fills the row height, is clickable with onClick, and is padded. Its
            // intrinsic Max width lets the underline's fillMaxWidth match the text's width instead
            // of spreading across all the available width.
            Modifier itemModifier = IntrinsicKt.width(ComposeJava.padding(ComposeJava.clickable(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F),
                    null, null, null, onClick, 63), 6, 0.0F), IntrinsicSize.Max);
            // Children stack from the top and are centred horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 54);
            long keyHash = composer.getCompositeKeyHashCode();
            // Uses the same high/low XOR fold of the key hash as ContentSection.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
            Function0 applier = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeJava.updaterSet(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposeJava.updaterSet(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposeJava.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposeJava.updaterSet(columnModifier, ComposeUiNode.Companion.getSetModifier(), composer);

            String label = customFont.getName();
            long textSize = TextUnitKt.getSp(14);
            Modifier.Companion root = Modifier.Companion;
            // Draws the font name at 14 sp in the chosen colour, above the underline bar.
            ComposeJava.text(label, ComposeJava.padding(root, 0.0F, 2, 0.0F, 0.0F, 13), color, textSize,
                    null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3120, 3456, 118768);
            Modifier underlineBase = ComposeJava.padding(root, 0.0F, 1, 0.0F, 0.0F, 13);
            Modifier underlineBackground = root;
            // The bar spans the column's width, and its height comes from the
            // font_item_underline_height dimension.
            Modifier underlineModifier = ComposeJava.height(SizeKt.fillMaxWidth(underlineBase, 1.0F),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.font_item_underline_height, composer, 0));
            // Only enabled items get a background. A disabled item keeps the same bar size with no
            // fill, so the label does not shift when the state toggles.
            if (enabled) {
                float radius = 999;
                RoundedCornerShape roundShape = RoundedCornerShapeKt.getCircleShape();
                float zero = 0;
                // Two corners take a radius of 999, far larger than the bar's height, so they
                // become fully rounded; the two corners given zero stay square.
                underlineBackground = ComposeJava.background(underlineBackground, color,
                        ComposeJava.roundedCornerShape(radius, radius, zero, zero));
            }
            // The background comes after the padding and size in the chain, so it paints only the
            // bar's own area.
            SpacerKt.Spacer(underlineModifier.then(underlineBackground), composer, 0);
            // Closes the column node opened by startReusableNode.
            composer.endNode();

        }

        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FontConfigComposable(customFont, enabled, onClick, changed));

        }
    }
}
