/*
 * A callback that draws picture.x at a fixed offset: after g1 it passes the offset to h on the
 * scope's I0().a, hands the picture, size and $this_drawWithCache to q1_2.d, then calls h again
 * with the offset negated.
 */
package app.keyboard.ui2;

import com.google.protobuf.q1_2;
import du.e0_2;
import ru.l_2;

public final class OffsetDrawBlock implements l_2 {
    public final l1.c_2 $offset;
    public final su.x_2 $picture;
    public final long $size;
    public final m1.b0_2 $this_drawWithCache;

    public OffsetDrawBlock(l1.c_2 offset, su.x_2 picture, long size, m1.r_2 drawWithCache) {
        this.$offset = offset;
        this.$picture = picture;
        this.$size = size;
        this.$this_drawWithCache = drawWithCache;
    }

    @Override
    public final Object b(Object obj) {
        su.x_2 picture = this.$picture;
        long size = this.$size;
        m1.b0_2 drawWithCache = this.$this_drawWithCache;
        o1.b scope = (o1.b) obj;
        scope.g1();
        l1.c_2 offset = this.$offset;
        float dx = offset.a;
        float dy = offset.b_4;
        scope.I0().a.h(dx, dy);
        // The negated h call runs on both the normal path and the thrown path, so the scope's
        // state always comes back the same; an offset of (10, 4) is followed by h(-10, -4).
        try {
            q1_2.d(scope, (m1.l0_2) picture.x, size, 0L, 0.0f, drawWithCache, 0, 890);
            scope.I0().a.h(-dx, -dy);
            return e0_2.a;
        } catch (Throwable th) {
            scope.I0().a.h(-dx, -dy);
            throw th;
        }
    }
}
