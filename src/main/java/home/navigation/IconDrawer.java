/*
 * Draws one of two shapes into a draw scope, chosen by kind. Kind 0 strokes a single line in the
 * given color, and NavigationBarContent uses it with its row color as the bar's top border. Any
 * other kind makes two q1_2.c calls: an outer one with the constant a0_2.f, then an inner one in
 * the given color.
 */
package home.navigation;

import com.google.protobuf.q1_2;

import du.e0_2;

import m1.a0_2;

public final class IconDrawer implements ru.l_2 {

    public final int kind;
    public final long color;

    public IconDrawer(int i, long j) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object b(Object drawscope) {
        switch (this.kind) {
            case 0:
                // Line across the top edge, from (0, 0) to (width, 0)
                o1.d_2 lineScope = (o1.d_2) drawscope;
                // Each point is packed as two floats in one long, with x in the upper 32 bits and
                // y in the lower 32; the 0xffffffffL mask stops a negative y's sign extension from
                // overwriting x.
                long startX = Float.floatToRawIntBits(0.0F);
                long start = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
                long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (lineScope.o() >> 32))) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(0.0F);
                lineScope.J0(this.color, start, end);
                break;
            default:
                o1.d_2 circleScope = (o1.d_2) drawscope;
                float radius = l1.e_2.b(circleScope.o()) / 2.0F;
                float inset = circleScope.H0(3);
                q1_2.c(circleScope, a0_2.f, radius, null, 60);
                // The inner call's radius is shrunk by H0(3); for example, if b(...) gives 48 and
                // H0(3) gives 6, the outer radius is 24 and the inner radius is 18.
                q1_2.c(circleScope, this.color, radius - inset, null, 124);
                break;
        }
        return e0_2.a;
    }
}
