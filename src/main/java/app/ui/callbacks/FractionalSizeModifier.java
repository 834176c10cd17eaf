/*
 * Sizes a layout child to a fraction of the incoming maximum width, height or both, depending on
 * orientation, and reports the size the child then measures to. measure turns the fraction into
 * fixed constraints and measures the child with them. The four intrinsic queries all delegate to
 * IntrinsicDefaults. orientation and fraction are mutable fields, and each measure pass reads them
 * again.
 */
package app.ui.callbacks;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import app.fonts.Insets2;
import app.fonts.InsetsPacker;

import collect.EmptyMapHolder;

import intrinsics.IntrinsicDefaults;

import measuring.IntrinsicItem;
import measuring.MeasurableItem;
import measuring.MeasureOutcome;

import modifier.UiModifier;

import node.IntrinsicScope;
import node.LayoutNodeModifier;

public final class FractionalSizeModifier extends UiModifier.Node implements LayoutNodeModifier {
    /**
     * Vertical skips the width step and Horizontal skips the height step; any other value applies
     * the fraction on both axes.
     */
    public FillDirection orientation;
    public float fraction;

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicItem measurable, int size) {
        return IntrinsicDefaults.maxWidth(this, scope, measurable, size);
    }

    @Override
    public final MeasureOutcome measure(MeasureScope scope, MeasurableItem measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // With a bounded width, min and max width both become round(maxWidth * fraction) clamped
        // into [minWidth, maxWidth]. For example, max 400, min 0 and fraction 0.5 give 200;
        // fraction 1.2 gives 480, which stays at 400; min 100 with fraction 0.1 lifts 40 to 100.
        if (Insets2.hasBoundedWidth(constraints) && this.orientation != FillDirection.Vertical) {
            int rounded = Math.round(Insets2.maxWidth(constraints) * this.fraction);
            int lower = Insets2.minWidth(constraints);
            minWidth = Insets2.maxWidth(constraints);
            if (rounded < lower) {
                rounded = lower;
            }
            if (rounded <= minWidth) {
                minWidth = rounded;
            }
            maxWidth = minWidth;
        } else {
            minWidth = Insets2.minWidth(constraints);
            maxWidth = Insets2.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height uses the same round-and-clamp as width, swapping in the height bounds and the
        // Horizontal test.
        if (Insets2.hasBoundedHeight(constraints) && this.orientation != FillDirection.Horizontal) {
            int rounded = Math.round(Insets2.maxHeight(constraints) * this.fraction);
            int lower = Insets2.minHeight(constraints);
            minHeight = Insets2.maxHeight(constraints);
            if (rounded < lower) {
                rounded = lower;
            }
            if (rounded <= minHeight) {
                minHeight = rounded;
            }
            maxHeight = minHeight;
        } else {
            minHeight = Insets2.minHeight(constraints);
            maxHeight = Insets2.maxHeight(constraints);
        }
        Placeable placeable = measurable.measure(InsetsPacker.pack(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.width;
        int height = placeable.height;
        // The layout reports the child's measured width and height, and callback id 0 places the
        // child with placeRelative at offset zero.
        MultiCallback placement = new MultiCallback(0, placeable);
        return scope.layout(width, height, EmptyMapHolder.INSTANCE, placement);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicItem measurable, int size) {
        return IntrinsicDefaults.maxHeight(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntrinsicItem measurable, int size) {
        return IntrinsicDefaults.minWidth(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicItem measurable, int size) {
        return IntrinsicDefaults.minHeight(this, scope, measurable, size);
    }
}
