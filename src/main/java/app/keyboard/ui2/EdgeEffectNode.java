/*
 * Draws the four edge glows of an EdgeEffectSet onto the node's canvas, turning and shifting the
 * canvas so that each EdgeEffect lands on its own side, inset by the matching padding from insets.
 * Each draw first gives the current size to the shared GlowOverscrollState. It asks that state to
 * invalidate whenever a glow reports that it needs another frame.
 */
package app.keyboard.ui2;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class EdgeEffectNode extends f2.m_2 implements f2.q_2 {
    public final GlowOverscrollState remoteFlag;
    public final EdgeEffectSet edges;
    public final h0.w0_2 insets;

    public EdgeEffectNode(z1.o0_2 delegate, GlowOverscrollState overscroll, EdgeEffectSet effects, h0.w0_2 padding) {
        this.remoteFlag = overscroll;
        this.edges = effects;
        this.insets = padding;
        z1(delegate);
    }

    // offset packs x in the high 32 bits and y in the low 32 bits
    public static boolean drawEdgeEffect(float rotation, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        // Saving first and restoring to that count undoes both the rotation and the translation,
        // so one edge's transform never carries into the next edge; the result is
        // EdgeEffect.draw's report that the effect wants another frame.
        int save = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return drawn;
    }

    @Override
    public final void b(f2.g0_2 scope) {
        long size = scope.o();
        GlowOverscrollState overscroll = this.remoteFlag;
        overscroll.updateSize(size);
        // When l1.e_2.c holds for the size, only g1 runs and no edge is drawn or invalidated, but
        // the size has already been given to the state.
        if (l1.e_2.c(scope.o())) {
            scope.g1();
            return;
        }
        scope.g1();
        overscroll.redrawSignal.getValue();
        Canvas canvas = m1.f_2.a(scope.x.y.a());
        EdgeEffectSet effects = this.edges;
        boolean leftActive = EdgeEffectSet.isActive(effects.leftEffect);
        h0.w0_2 padding = this.insets;
        boolean invalidateFallback = false;
        boolean needsInvalidate;
        if (leftActive) {
            EdgeEffect edgeEffect = effects.obtainLeftEffect();
            // Left edge, turned 270 degrees, with x set to minus the height taken from the low 32
            // bits of the size; for a height of 400 the packed offset has x = -400 and y = the
            // start padding.
            float x = -Float.intBitsToFloat((int) (scope.o() & 0xffffffffL));
            float y = scope.H0(padding.b(scope.getLayoutDirection()));
            long high = Float.floatToRawIntBits(x);
            needsInvalidate = drawEdgeEffect(270.0f, Float.floatToRawIntBits(y) & 0xffffffffL | high << 32, edgeEffect, canvas);
        } else {
            needsInvalidate = false;
        }
        if (EdgeEffectSet.isActive(effects.topEffect)) {
            EdgeEffect edgeEffect = effects.obtainTopEffect();
            float y = scope.H0(padding.d());
            if (!drawEdgeEffect(0.0f, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, edgeEffect, canvas) && !needsInvalidate) {
                needsInvalidate = false;
            } else {
                needsInvalidate = true;
            }
        }
        if (EdgeEffectSet.isActive(effects.rightEffect)) {
            EdgeEffect edgeEffect = effects.obtainRightEffect();
            // Right edge, turned 90 degrees, with y set to the side padding minus the width; for a
            // width of 300 and a padding of 8 this gives y = -292.
            int width = uu.a_2.a(Float.intBitsToFloat((int) (scope.o() >> 32)));
            float y = scope.H0(padding.c(scope.getLayoutDirection())) + -(float) width;
            long high = Float.floatToRawIntBits(0.0f);
            if (!drawEdgeEffect(90.0f, Float.floatToRawIntBits(y) & 0xffffffffL | high << 32, edgeEffect, canvas) && !needsInvalidate) {
                needsInvalidate = false;
            } else {
                needsInvalidate = true;
            }
        }
        if (EdgeEffectSet.isActive(effects.bottomEffect)) {
            EdgeEffect edgeEffect = effects.obtainBottomEffect();
            float inset = scope.H0(padding.a());
            // Bottom edge, a half turn, offset by minus the width and by minus the height plus the
            // bottom padding.
            float x = -Float.intBitsToFloat((int) (scope.o() >> 32));
            float y = -Float.intBitsToFloat((int) (scope.o() & 0xffffffffL)) + inset;
            needsInvalidate = drawEdgeEffect(180.0f, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, edgeEffect, canvas) || needsInvalidate ? true : invalidateFallback;
        }
        // Any one edge that wants another frame is enough to invalidate the shared state, and it
        // does so once for the whole pass.
        if (needsInvalidate) {
            overscroll.invalidateOverscroll();
        }
    }

    @Override
    public final void s0() {
    }
}
