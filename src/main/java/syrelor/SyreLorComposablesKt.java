/*
 * Composables for the clip strip. SyreLorSection emits a full-size row holding an optional expand
 * toggle and a ClipList weighted to take the remaining width. ClipList remembers a lazy list
 * state, starts an effect keyed on the items and the expanded flag, picks the visible clips and
 * shows them in a centred LazyRow. ExpandToggle hands an IconLambda to
 * RipplePreview.showRipplePreview. Each function skips its body when the changed flags report no
 * change, then registers a restart lambda that calls it again with the same arguments.
 */
package syrelor;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class SyreLorComposablesKt {
    public static final void SyreLorSection(final SyreLorState content, final kotlin.jvm.functions.Function1<? super app.clip.ClipboardModel, Unit> onItemSelect, final kotlin.jvm.functions.Function0<Unit> onAction, final kotlin.jvm.functions.Function1<? super app.clip.ClipboardModel, Unit> onSelect, final kotlin.jvm.functions.Function0<Unit> onDismiss, Composer composer, final int changed) {
        Composer activeComposer = composer.startRestartGroup(981241355);
        // Each parameter has a 3-bit slot starting at bit 1, with the higher value meaning
        // different and the lower meaning same: content 4/2, onItemSelect 32/16, onAction 256/128,
        // onSelect 2048/1024, onDismiss 16384/8192.
        int dirty = changed | (activeComposer.changed(content) ? 4 : 2) | (activeComposer.changedInstance(onItemSelect) ? 32 : 16) | (activeComposer.changedInstance(onAction) ? 256 : 128) | (activeComposer.changedInstance(onSelect) ? 2048 : 1024) | (activeComposer.changedInstance(onDismiss) ? 16384 : 8192);
        // Mask 9363 keeps bit 0 and each slot's same bit. Only a result of 9362 (all same, no
        // force) skips the row.
        if (activeComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, activeComposer, 48);
            long compositeKey = activeComposer.getCompositeKeyHashCode();
            // Int fold of the 64-bit key hash: high half XOR low half.
            int keyHash = (int) (compositeKey ^ (compositeKey >>> 32));
            CompositionLocalMap localMap = activeComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(activeComposer, fillElement);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The row node is created from the factory on first insertion and reused afterwards;
            // endNode below closes it.
            activeComposer.startReusableNode();
            if (activeComposer.getInserting()) {
                activeComposer.createNode(factory);
            } else {
                activeComposer.useNode();
            }
            app.compose.ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), activeComposer);
            app.compose.ComposeJava.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), activeComposer);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Written only on insertion or when the remembered hash differs.
            if (activeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(activeComposer.rememberedValue(), keyHash)) {
                app.compose.ComposeJava.setCompositeKeyHash(keyHash, activeComposer, keyHash, setHash);
            }
            app.compose.ComposeJava.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), activeComposer);
            // The two branches use different replace-group keys, so Compose does not reuse one
            // branch's slots for the other.
            if (content.shouldShowToggle) {
                activeComposer.startReplaceGroup(779821843);
                // (dirty >> 9) & 112 moves onDismiss's slot (bits 13-15) into ExpandToggle's
                // second slot (bits 4-6) and leaves the first at 0. ExpandToggle therefore
                // compares isTextHidden itself.
                ExpandToggle(content.isTextHidden, onDismiss, activeComposer, (dirty >> 9) & 112);
            } else {
                activeComposer.startReplaceGroup(778135195);
            }
            activeComposer.endReplaceGroup();
            kotlinx.collections.immutable.ImmutableList<app.clip.ClipboardModel> items = content.clips;
            boolean textHidden = content.isTextHidden;
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // (dirty << 3) & 65408 shifts each slot up by one and keeps bits 7-15. onItemSelect,
            // onAction and onSelect thus carry their states into ClipList's slots 2 to 4, while
            // items, expanded and the modifier arrive as 0 and are compared inside ClipList. The
            // weight element with fill true makes the list take all the width left after the
            // toggle.
            ClipList(items, textHidden, onItemSelect, onAction, onSelect, new LayoutWeightElement(1.0f, true), activeComposer, (dirty << 3) & 65408);
            activeComposer.endNode();
        } else {
            activeComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope can be invalidated on its own.
        // Otherwise, the restart lambda lets the scope recompose without its parent.
        ScopeUpdateScope restartScope = activeComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new WeightedRowLambda(content, onItemSelect, onAction, onSelect, onDismiss, changed));
        }
    }

    public static final void ClipList(final kotlinx.collections.immutable.ImmutableList items, final boolean expanded, final kotlin.jvm.functions.Function1 onItemSelect, final kotlin.jvm.functions.Function0 onAction, final kotlin.jvm.functions.Function1 onSelect, final androidx.compose.ui.Modifier modifier, Composer composer, final int changed) {
        Composer activeComposer = composer.startRestartGroup(265743502);
        int dirty;
        // Slot bits the caller already set are kept; any slot left at 0 is filled by comparing
        // that argument against its remembered value.
        if ((changed & 6) == 0) {
            dirty = (activeComposer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= activeComposer.changed(expanded) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= activeComposer.changedInstance(onItemSelect) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= activeComposer.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= activeComposer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= activeComposer.changed(modifier) ? 131072 : 65536;
        }
        // Mask 74899 covers bit 0 plus the same bit of all six slots; the list is skipped only at
        // 74898.
        if (activeComposer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            // Starts at the first item with zero offset.
            final LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, activeComposer, 0, 3);
            boolean stateChanged = activeComposer.changed(listState);
            Object effect = activeComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The effect object is rebuilt only for a new list state. LaunchedEffect below
            // restarts it whenever items or expanded changes.
            if (stateChanged || effect == empty) {
                effect = new ListStateEffect(listState, null);
                activeComposer.updateRememberedValue(effect);
            }
            int expandedBits = dirty & 112;
            androidx.compose.runtime.EffectsKt.LaunchedEffect(items, Boolean.valueOf(expanded), (kotlin.jvm.functions.Function2) effect, activeComposer, 0);
            // (dirty & 14) == 4 and expandedBits == 32 mean that items or expanded was reported
            // different.
            int keysChanged = ((dirty & 14) == 4 ? 1 : 0) | (expandedBits == 32 ? 1 : 0);
            Object visibleItems = activeComposer.rememberedValue();
            if (keysChanged != 0 || visibleItems == empty) {
                // While expanded only the items passing g() are shown, unless none of them do.
                if (expanded) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((app.clip.ClipboardModel) item).isMainClip()) {
                            filtered.add(item);
                        }
                    }
                    // Example: three clips with one passing isMainClip give a one-item list, which
                    // makes singleItem true below.
                    visibleItems = filtered.isEmpty() ? items : filtered;
                } else {
                    visibleItems = items;
                }
                // Remembered so the filter reruns only when its keys change.
                activeComposer.updateRememberedValue(visibleItems);
            }
            final List list = (List) visibleItems;
            boolean singleItem = list.size() == 1;
            // The caller's modifier comes first, then full height, then ComposeJava.padding with 4
            // and 0.
            androidx.compose.ui.Modifier listModifier = app.compose.ComposeJava.padding(modifier.then(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F)), 4, 0.0f);
            // The non-short-circuit | keeps every changed call running, since each one reads and
            // updates its own slot. list is compared by identity, so an equal but new list
            // rebuilds the block.
            boolean lambdaChanged = activeComposer.changedInstance(list) | activeComposer.changed(singleItem) | expandedBits == 32 | (dirty & 896) == 256 | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
            Object itemsBlock = activeComposer.rememberedValue();
            if (lambdaChanged || itemsBlock == empty) {
                // singleItem goes into LazyItemsBlock's expanded parameter, and expanded into its
                // isExpanded.
                LazyItemsBlock block = new LazyItemsBlock(list, singleItem, expanded, onItemSelect, onAction, onSelect);
                activeComposer.updateRememberedValue(block);
                itemsBlock = block;
            }
            androidx.compose.foundation.lazy.LazyDslKt.LazyRow(listModifier, listState, null, false, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), null, true, null, (kotlin.jvm.functions.Function1) itemsBlock, activeComposer, 221184, 460);
        } else {
            activeComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = activeComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ChipRowLambda(items, expanded, onItemSelect, onAction, onSelect, modifier, changed));
        }
    }

    public static final void ExpandToggle(final boolean expanded, final kotlin.jvm.functions.Function0<Unit> actionCallback, Composer composer, final int changed) {
        Composer activeComposer = composer.startRestartGroup(-105898459);
        int dirty;
        // Slot 0 holds expanded (4 different, 2 same) and slot 1 holds actionCallback (32, 16).
        // Mask 19 below skips only at 18.
        if ((changed & 6) == 0) {
            dirty = (activeComposer.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= activeComposer.changedInstance(actionCallback) ? 32 : 16;
        }
        if (activeComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // IconLambda, wrapped as a remembered composable lambda, becomes the content passed to
            // showRipplePreview.
            app.theme.RipplePreview.showRipplePreview(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1823190049, true, new IconLambda(actionCallback, expanded), activeComposer, 54), activeComposer, 6);
        } else {
            activeComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = activeComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ToggleLambda(expanded, actionCallback, changed));
        }
    }
}
