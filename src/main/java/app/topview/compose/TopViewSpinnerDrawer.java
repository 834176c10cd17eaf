/*
 * Draws a stroked circle centred in the draw area. The stroke width and colour are fixed at
 * construction, and the alpha is read from a float State on every draw.
 */
package app.topview.compose;

import app.compose.ComposeJava;



import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import androidx.compose.ui.graphics.Color;



public final class TopViewSpinnerDrawer implements Function1 {
    public final long color;
    public final float strokeWidth;
    public final State progress;

    public TopViewSpinnerDrawer(long color, float f, State progress) {
        this.color = color;
        this.strokeWidth = f;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope)obj;
        drawScope.getClass();
        // The radius is 94% of half the smaller side. For example, a 100 by 60 area gives 60 *
        // 0.94 / 2 = 28.2.
        float radius = ComposeJava.minDimension(drawScope) * 0.94f / 2.0f;
        // The State is read during drawing, so a change in its value triggers a redraw. The value
        // must be a Number.
        float alpha = ((Number)progress.getValue()).floatValue();
        ComposeJava.drawCircle(drawScope, ComposeJava.colorWithAlpha(color, alpha), radius, ComposeJava.stroke(strokeWidth));
        return Unit.INSTANCE;
    }
}
