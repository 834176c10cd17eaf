/*
 * Fills a LazyColumn. The first item always shows the panel built from the current item, the
 * selection callback, visibility, price modifiers and numeric values. A second item, built from
 * the stored list and onNavigationSelected, is added only when that list is non-empty.
 */
package app.home;

import kotlin.Unit;

import java.util.Map;

import app.home.HomePageViewModel.InputLayoutItem;

import androidx.compose.runtime.State;

public final class OptionListBuilder implements kotlin.jvm.functions.Function1 {
    public final kotlinx.collections.immutable.ImmutableList list;
    public final InputLayoutItem currentItem;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    public final State visible;
    public final kotlinx.collections.immutable.ImmutableList priceModifiers;
    public final Map numericValues;
    public final kotlin.jvm.functions.Function1 onNavigationSelected;

    public OptionListBuilder(kotlinx.collections.immutable.ImmutableList list, InputLayoutItem currentItem, kotlin.jvm.functions.Function1 onItemSelected, State visible, kotlinx.collections.immutable.ImmutableList priceModifiers,
            Map numericValues, kotlin.jvm.functions.Function1 onNavigationSelected) {
        this.list = list;
        this.currentItem = currentItem;
        this.onItemSelected = onItemSelected;
        this.visible = visible;
        this.priceModifiers = priceModifiers;
        this.numericValues = numericValues;
        this.onNavigationSelected = onNavigationSelected;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.foundation.lazy.LazyListScope $this$LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) o;
        ConditionalPanelLambda panel = new ConditionalPanelLambda(currentItem, onItemSelected, visible, priceModifiers, numericValues);
        // Both items are added with null keys and null content types, and each composable lambda
        // has a fixed key so Compose can match it across recompositions.
        $this$LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-752831193, true, panel));
        kotlinx.collections.immutable.ImmutableList nodes = this.list;
        // The list is read into a local once, so the emptiness check and the lambda see the same
        // list. With an empty list the column holds only the panel item.
        if (!nodes.isEmpty()) {
            ConditionalActionLambda actions = new ConditionalActionLambda(nodes, onNavigationSelected);
            $this$LazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-232846228, true, actions));
        }
        return Unit.INSTANCE;
    }
}
