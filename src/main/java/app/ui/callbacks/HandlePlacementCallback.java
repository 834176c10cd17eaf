/*
 * Places one measured child at the offset held by a PlacementOffsetNode during the placement pass,
 * converting offsetX and offsetY to whole pixels through the placement scope.
 */
package app.ui.callbacks;

import androidx.compose.ui.layout.Placeable;

import app.fonts.UnitConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlePlacementCallback implements Function1 {
    public final PlacementOffsetNode modifier;
    public final Placeable placeable;

    public HandlePlacementCallback(PlacementOffsetNode modifier, Placeable placeable) {
        this.modifier = modifier;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object event) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) event;
        PlacementOffsetNode modifier = this.modifier;
        boolean rtlAware = modifier.rtlAware;
        float offsetX = modifier.offsetX;
        Placeable placeable = this.placeable;
        // rtlAware only chooses which of the two PlacementScope calls is used, and both get the
        // same rounded offsets. The node's fields are read here at placement time, so a change
        // made after measuring still takes effect.
        if (rtlAware) {
            layout.getClass();
            Placeable.PlacementScope.z(layout, placeable, UnitConverter.toRoundedPx(offsetX, layout), UnitConverter.toRoundedPx(modifier.offsetY, layout));
        } else {
            layout.getClass();
            Placeable.PlacementScope.v(layout, placeable, UnitConverter.toRoundedPx(offsetX, layout), UnitConverter.toRoundedPx(modifier.offsetY, layout));
        }
        return Unit.INSTANCE;
    }
}
