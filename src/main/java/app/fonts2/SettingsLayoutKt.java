package app.fonts2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import arrangement.Arrangements;
import arrangement.ColumnMeasurePolicy;
import arrangement.ColumnPolicies;
import arrangement.IntrinsicMode;
import arrangement.PaddingInsets;
import arrangement.RowMeasurePolicy;
import arrangement.RowPolicies;

import base.VoidResult;

import app.ui.compose.PageButtonKt;

import colors.ColorConversions;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import dimens.DimenResources;

import errors.Assertions;

import functions.ActionCallback;
import kotlin.jvm.functions.Function1;

import keyhash.KeyHashes;

import lang.Equality;

import lazy.LazyLists;
import lazy.ListScrollState;
import lazy.ListScrollStates;

import lists.ItemsContent;

import locals.UiLocals;

import material.TextComposables;

import node.TreeNode;
import node.UiNode;

import preconditions.Preconditions;

import progress.ProgressIndicators;

import runtime.ComposeHost;
import runtime.ComposeHostImpl;
import runtime.LocalsMap;
import runtime.RestartScope;

import shapes.CornerShape;
import shapes.DpCorner;
import shapes.Shapes;

import spacing.Spacers;

import strings.StringResources;

import app.theme.KeyboardTheme;

import shortcuts.Aligner;
import shortcuts.Alignments;
import shortcuts.Materializer;
import shortcuts.UiModifier;

import units.ScreenDensity;
import units.TextUnits;

import updates.NodeUpdater;

/**
 * Each composable here wraps its body in a restart group and registers a block that re-invokes it
 * with the same arguments when its scope must recompose.
 */
public final class SettingsLayoutKt {

    /**
     * Row with the retry button followed by either a progress indicator (while loading)
     * or the horizontal list of fonts.
     */
    public static final void ContentSection(FontLoadState fontLoadState,
                                            ActionCallback<VoidResult> onRetryClick,
                                            Function1<? super CustomFont, VoidResult> onFontSelected,
                                            ComposeHost outerComposer, int changed) {
        ComposeHostImpl composer = outerComposer.startRestartGroup(-994303399);
        // Each parameter gets a changed/unchanged bit pair: 4/2 for fontLoadState, 32/16 for
        // onRetryClick and 256/128 for onFontSelected. The caller's bits in changed are merged in.
        final int $changed = (composer.changed(fontLoadState) ? 4 : 2) | changed | (composer.changedInstance(onRetryClick) ? 32 : 16)
                | (composer.changedInstance(onFontSelected) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the three "unchanged" bits (2 + 16 + 128 = 146). The body is
        // skipped only when all three are set and bit 0 is clear.
        if (composer.shouldExecute($changed & 1, ($changed & 0x93) != 146)) {
            UiModifier contentModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c,
                    DimenResources.get(2131166487, composer), 0.0F, DimenResources.get(2131166482, composer), 0.0F, 10);
            Aligner.Vertical verticalAlignment = Alignments.Defaults.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer, 48);
            long j11 = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves.
            int compositeKeyHash = (int) (j11 >>> 32 ^ j11);
            LocalsMap locals = composer.currentLocals();
            UiModifier rowModifier = Materializer.materialize(contentModifier, composer);
            TreeNode.Factory applier = UiNode.Setters.constructor;
            composer.startReusableNode();
            // A node is created only on first insertion. On recomposition the existing node is
            // reused and only its setters run.
            if (composer.inserting) {
                composer.createNode(applier);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, UiNode.Setters.setMeasurePolicy, composer);
            NodeUpdater.set(locals, UiNode.Setters.setLocals, composer);
            UiNode.Setters.KeyHashSetter setKeyHash = UiNode.Setters.setKeyHash;
            // The key hash is written on insertion or when it differs from the remembered one, so
            // an unchanged key causes no node update.
            if (composer.inserting || !Equality.matches(composer.rememberedValue(), compositeKeyHash)) {
                KeyHashes.apply(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(rowModifier, UiNode.Setters.setModifier, composer);

            ActionCallback<VoidResult> onFetchClick = onRetryClick;
            // $changed & 112 passes onRetryClick's bits unshifted, because it is also the second
            // parameter of PageButton.
            PageButtonKt.PageButton(StringResources.get(2132082739, composer),
                    onFetchClick, null, composer, $changed & 112, 4);
            Spacers.Spacer(androidx.compose.foundation.layout.f_2.e(UiModifier.Root.INSTANCE, 8), composer);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the font area the row's space left over after the button and the
            // spacer.
            UiModifier fontContentModifier = new LayoutWeightElement(1.0F, true).then(androidx.compose.foundation.layout.f_2.b);
            // Each branch opens its own replace group with a distinct key, so switching between
            // loading and loaded swaps the subtree instead of reusing mismatched slots.
            if (fontLoadState.equals(FontLoadState.Loading.INSTANCE)) {
                composer.startReplaceGroup(273495792);
                ProgressIndicators.Indicator(fontContentModifier, composer, 0);
                composer.end(false);
            }
            else if (fontLoadState instanceof FontLoadState.Loaded) {
                composer.startReplaceGroup(273497780);
                // fontLoadState's bits stay at 1–3, while onFontSelected's bits move from 7–9 down
                // to 4–6 to match its position. For example, 256 >> 3 = 32.
                SettingsLayoutKt.ActionButton((FontLoadState.Loaded) fontLoadState, onFontSelected, fontContentModifier, composer, $changed & 14 | $changed >> 3 & 112);
                composer.end(false);

            }
            else {
                // Any state other than Loading or Loaded is treated as unreachable. The empty
                // group keeps groups balanced before that call.
                composer.startReplaceGroup(273494529);
                composer.end(false);
                Assertions.unreachable();
                return;
            }
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the caller's changed, not $changed, so the restarted call recomputes its
            // own change bits.
            endRestartGroup.block = new FontPickerComposable(
                    fontLoadState, onRetryClick, onFontSelected, changed);

        }

    }

    /**
     * Horizontal list of fonts, scrolled so that the selected one is visible.
     */
    public static final void ActionButton(FontLoadState.Loaded fontState, Function1 onFontSelected, UiModifier modifier, ComposeHost outerComposer, int changed) {
        // Shows the loaded fonts in a lazy row whose item content is remembered per fontState and
        // callback.
        ComposeHostImpl composer = outerComposer.startRestartGroup(566861329);
        int n2 = (composer.changedInstance(fontState) ? 4 : 2) | changed;
        // The callback's bits are computed only when the caller left bits 4–6 empty. Otherwise the
        // caller's value is kept.
        if ((changed & 0x30) == 0) {
            Function1 selectedCallback = onFontSelected;
            n2 |= (composer.changedInstance(selectedCallback) ? 32 : 16);

        }
        n2 |= (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x93) != 146)) {
            // The list starts at the selected index, with an offset of -24 converted to pixels for
            // the current density.
            ListScrollState listState = ListScrollStates.remember(fontState.selectedIndex,
                    ((ScreenDensity) composer.consume(UiLocals.density)).roundToPx(-24), composer, 0);
            PaddingInsets contentPadding = androidx.compose.foundation.layout.e_2.a(0.0F, 16, 0.0F, 11);
            // Content is rebuilt when fontState is a different instance or the callback's bits
            // read 32. Otherwise the same object is handed to the row.
            boolean invalid = composer.changedInstance(fontState) | (n2 & 0x70) == 32;
            Object content = composer.rememberedValue();
            if (invalid || content == ComposeHost.Sentinels.EMPTY) {
                content = new ItemsContent(fontState, 1, onFontSelected);
                composer.updateRememberedValue(content);
            }
            Function1 itemsContent = (Function1) content;
            // n2 >> 6 & 0xe moves modifier's bits from 7–9 to 1–3, its slot as the row's first
            // parameter. For example, 256 becomes 4.
            LazyLists.row(modifier, listState, contentPadding, null, Alignments.Defaults.centerVertically, null, false, null,
                    itemsContent, composer, n2 >> 6 & 0xe | 0x30180, 472);

        }
        else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FontSelectorComposable(fontState, onFontSelected, modifier, changed);

        }
    }

    /**
     * Font name with an underline bar that is filled in the accent color when the item is enabled.
     */
    public static final void ToggleLabel(CustomFont customFont, boolean enabled, ActionCallback<VoidResult> onClick, ComposeHost outerComposer, int changed) {
        // Tapping the column calls onClick. Only the colour and the underline fill depend on
        // enabled.
        ComposeHostImpl composer = outerComposer.startRestartGroup(913512087);
        int n2 = (composer.changedInstance(customFont) ? 4 : 2) | changed | (composer.changedFlag(enabled) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x93) != 146)) {
            long color = enabled ? ColorConversions.toColor(KeyboardTheme.defaultColors.accent.value)
                    : ColorConversions.toColor(KeyboardTheme.defaultColors.secondary.value);
            // onClick's bits at 7–9 are shifted by 15 to 22–24, for example 256 << 15 = 0x800000.
            // The column is sized by IntrinsicMode.Max of its content.
            UiModifier itemModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.e_2.e(d1_2.b(androidx.compose.foundation.layout.f_2.b,
                    null, onClick, composer, n2 << 15 & 0x1C00000 | 6, 63), 6, 0.0F, 2), IntrinsicMode.Max);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.centerHorizontally, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            LocalsMap locals = composer.currentLocals();
            UiModifier columnModifier = Materializer.materialize(itemModifier, composer);
            TreeNode.Factory applier = UiNode.Setters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, UiNode.Setters.setMeasurePolicy, composer);
            NodeUpdater.set(locals, UiNode.Setters.setLocals, composer);
            UiNode.Setters.KeyHashSetter setKeyHash = UiNode.Setters.setKeyHash;
            if (composer.inserting || !Equality.matches(composer.rememberedValue(), compositeKeyHash)) {
                KeyHashes.apply(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(columnModifier, UiNode.Setters.setModifier, composer);

            String label = customFont.displayName();
            long textSize = TextUnits.sp(14);
            UiModifier.Root root = UiModifier.Root.INSTANCE;
            TextComposables.Text(label, androidx.compose.foundation.layout.e_2.f(root, 0.0F, 2, 0.0F, 0.0F, 13), color, textSize,
                    null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3120, 3456, 118768);
            UiModifier underlineBase = androidx.compose.foundation.layout.e_2.f(root, 0.0F, 1, 0.0F, 0.0F, 13);
            // Starts as the bare root, so the spacer still takes its height when disabled and the
            // label does not shift between states.
            UiModifier underlineBackground = root;
            UiModifier underlineModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(underlineBase, 1.0F),
                    DimenResources.get(2131165466, composer));
            if (enabled) {
                // The first two corners get radius 999 and the last two none, so only one edge of
                // the bar is rounded.
                float radius = 999;
                CornerShape roundShape = Shapes.round;
                float zero = 0;
                underlineBackground = androidx.compose.foundation.a_2.a(underlineBackground, color,
                        new CornerShape(new DpCorner(radius), new DpCorner(radius), new DpCorner(zero), new DpCorner(zero)));
            }
            Spacers.Spacer(underlineModifier.then(underlineBackground), composer);
            composer.end(true);

        }

        else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FontConfigComposable(customFont, enabled, onClick, changed);

        }
    }
}
