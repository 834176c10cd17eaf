package syrelor;

import kotlin.Unit;

import java.util.List;

/**
 * Draws the item at one index. items must hold gd.b values and cover every index that
 * LazyItemsBlock registered.
 */
public final class LazyItemContent implements ru.r_2 {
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
    public final Object j(Object p0, Object p1, Object p2, Object p3) {
        j0.e_2 itemScope = (j0.e_2) p0;
        int index = ((Number) p1).intValue();
        s0.l_2 composer = (s0.l_2) p2;
        int changed = ((Number) p3).intValue();
        int dirty = changed;
        // A slot the caller left at zero is filled here: 4 or 2 for itemScope, and 32 or 16 for
        // index.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.K(itemScope) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // 146 is 2+16+128. The second argument is false only when all three slots hold their low
        // value.
        if (composer.C(dirty & 1, (dirty & 147) != 146)) {
            gd.b item = (gd.b) this.items.get(index);
            composer.L(478417499);
            // this.expanded holds ClipList's single-item flag, so only a lone item gets
            // itemScope.a().
            f1.i_2 itemModifier = this.expanded ? itemScope.a() : f1.i_2.a_2.a;
            kotlin.jvm.functions.Function1 transformer = this.onSelect;
            boolean selectChanged = composer.K(transformer) | composer.K(item);
            Object selectAction = composer.g();
            Object empty = s0.l_2.a_2.a;
            // The cached action is rebuilt when K returns true for the callback or the item, or
            // when nothing is cached yet. Otherwise the action could fire for an earlier item.
            if (selectChanged || selectAction == empty) {
                selectAction = new SelectItemAction(transformer, item);
                composer.E(selectAction);
            }
            kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) selectAction;
            kotlin.jvm.functions.Function1 transformer2 = this.onMore;
            boolean moreChanged = composer.K(transformer2) | composer.K(item);
            Object moreAction = composer.g();
            if (moreChanged || moreAction == empty) {
                moreAction = new DismissItemAction(transformer2, item);
                composer.E(moreAction);
            }
            // The two flags go in swapped order: isExpanded first, then the single-item flag.
            SyreLorViews.renderClipItem(item, this.isExpanded, this.expanded, actionCallback, this.onDismiss, (kotlin.jvm.functions.Function0) moreAction, itemModifier, composer, 0);
            composer.D();
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
