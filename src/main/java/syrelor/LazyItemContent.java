/*
 * Item content for the lazy clip row. For one index it fetches the clip, remembers two per-item
 * no-argument actions built from the select and more callbacks, and hands them with the shared
 * dismiss callback to SyreLorViews.renderClipItem. LazyItemsBlock creates it with ClipList's
 * single-item flag in expanded and ClipList's expanded flag in isExpanded.
 */
package syrelor;

import kotlin.Unit;

import java.util.List;

/**
 * Draws the item at one index. items must hold app.clip.ClipboardModel values and cover every index that
 * LazyItemsBlock registered.
 */
public final class LazyItemContent implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final boolean expanded;
    public final boolean isExpanded;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onMore;

    public LazyItemContent(List list, boolean expandedValue, boolean isExpandedValue, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 transformer2) {
        this.items = list;
        this.expanded = expandedValue;
        this.isExpanded = isExpandedValue;
        this.onSelect = transformer;
        this.onDismiss = actionCallback;
        this.onMore = transformer2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        // Bits of changed that the caller already filled are trusted. Otherwise the scope (bits
        // 1-3) and index (bits 4-6) are compared here, with 4 or 32 meaning different and 2 or 16
        // meaning same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps the force bit and each slot's same bit. A result of 146 means every slot
        // is the same and nothing forces, so the item is skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            app.clip.ClipboardModel item = (app.clip.ClipboardModel) this.items.get(index);
            composer.startReplaceGroup(478417499);
            // When the row shows a single clip, that clip fills the row's width.
            androidx.compose.ui.Modifier itemModifier = this.expanded ? itemScope.fillParentMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F) : androidx.compose.ui.Modifier.Companion;
            kotlin.jvm.functions.Function1 transformer = this.onSelect;
            // The non-short-circuit | lets both changed calls run, since each reads and updates
            // its own slot. The action is rebuilt only when the callback or item changes or
            // nothing is remembered yet, so renderClipItem receives a stable instance.
            boolean selectChanged = composer.changed(transformer) | composer.changed(item);
            Object selectAction = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (selectChanged || selectAction == empty) {
                selectAction = new SelectItemAction(transformer, item);
                composer.updateRememberedValue(selectAction);
            }
            kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) selectAction;
            kotlin.jvm.functions.Function1 transformer2 = this.onMore;
            // These changed and remembered slots are positional and follow the select action's, so
            // reordering these steps would mix up the two actions.
            boolean moreChanged = composer.changed(transformer2) | composer.changed(item);
            Object moreAction = composer.rememberedValue();
            if (moreChanged || moreAction == empty) {
                moreAction = new DismissItemAction(transformer2, item);
                composer.updateRememberedValue(moreAction);
            }
            SyreLorViews.renderClipItem(item, this.isExpanded, this.expanded, actionCallback, this.onDismiss, (kotlin.jvm.functions.Function0) moreAction, itemModifier, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
