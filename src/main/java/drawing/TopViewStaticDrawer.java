package drawing;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

import app.compose.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the top bar's static dot: a filled circle of the given colour that fills the smaller side
 * of the draw area.
 */
public final class TopViewStaticDrawer implements Function1 {
    public final int kind;
    public final long color;

    public TopViewStaticDrawer(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        ComposeJava.drawCircle(drawScope, color, ComposeJava.minDimension(drawScope) / 2.0f, Fill.INSTANCE);
        return Unit.INSTANCE;
    }
}
