/*
 * LazyRow content builder. It registers one lazy item per element of items, with ListItemGetter as
 * the content-type function and a LazyItemContent, wrapped as a composable lambda, drawing each
 * index.
 */
package syrelor;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class LazyItemsBlock implements kotlin.jvm.functions.Function1 {
    public final List items;
    public final boolean expanded;
    public final boolean isExpanded;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onMore;

    public LazyItemsBlock(List list, boolean expandedValue, boolean isExpandedValue, kotlin.jvm.functions.Function1 transformer, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 transformer2) {
        this.items = list;
        this.expanded = expandedValue;
        this.isExpanded = isExpandedValue;
        this.onSelect = transformer;
        this.onDismiss = actionCallback;
        this.onMore = transformer2;
    }

    @Override
    public final Object invoke(Object p0) {
        LazyListScope listScope = (LazyListScope) p0;
        // A null key makes items keyed by position, so a clip moving to a new index is treated as
        // a new item. The count is the list size at the moment this block runs.
        listScope.items(this.items.size(), null, new ListItemGetter(this.items), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, new LazyItemContent(this.items, this.expanded, this.isExpanded, this.onSelect, this.onDismiss, this.onMore)));
        return Unit.INSTANCE;
    }
}
