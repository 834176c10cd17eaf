package app.home;

import du.e0_2;

import java.util.Map;

import app.home.InputLayoutItem;

import s0.x3_2;

/**
 * Fills a LazyColumn: the ConditionalPanelLambda item always comes first, and the navigation
 * actions item comes second.
 */
public final class OptionListBuilder implements ru.l_2 {
    public final dv.b list;
    public final InputLayoutItem currentItem;
    public final ru.l_2 onItemSelected;
    public final x3_2 visible;
    public final dv.b priceModifiers;
    public final Map numericValues;
    public final ru.l_2 onNavigationSelected;

    public OptionListBuilder(dv.b list, InputLayoutItem currentItem, ru.l_2 onItemSelected, x3_2 visible, dv.b priceModifiers,
            Map numericValues, ru.l_2 onNavigationSelected) {
        this.list = list;
        this.currentItem = currentItem;
        this.onItemSelected = onItemSelected;
        this.visible = visible;
        this.priceModifiers = priceModifiers;
        this.numericValues = numericValues;
        this.onNavigationSelected = onNavigationSelected;
    }

    @Override
    public final Object b(Object o) {
        j0.a0_2 $this$LazyColumn = (j0.a0_2) o;
        ConditionalPanelLambda panel = new ConditionalPanelLambda(currentItem, onItemSelected, visible, priceModifiers, numericValues);
        $this$LazyColumn.a(new a1.d_2(-752831193, panel, true));
        dv.b nodes = this.list;
        // The actions item is added only when list has entries. An empty list yields the panel
        // alone.
        if (!nodes.isEmpty()) {
            ConditionalActionLambda actions = new ConditionalActionLambda(nodes, onNavigationSelected);
            $this$LazyColumn.a(new a1.d_2(-232846228, actions, true));
        }
        return e0_2.a;
    }
}
