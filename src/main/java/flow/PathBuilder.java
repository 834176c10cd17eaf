package flow;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds the outline of a line with round ends of two radii: a half circle around each end point,
 * joined by the two tangents. ShadowOverlay draws the sliding-key trail with it. The returned path
 * is reused by the next build.
 */
public final class PathBuilder {
    /** The kind of outline; ShadowOverlay asks for 1, the round-ended line. */
    public final int kind;
    public final Path path = new Path();
    public final RectF startArc = new RectF();
    public final RectF endArc = new RectF();

    public PathBuilder(int kind) {
        this.kind = kind;
    }

    /** The outline from (x1, y1) with radius r1 to (x2, y2) with radius r2; empty when the points meet. */
    public Path build(float x1, float y1, float r1, float x2, float y2, float r2) {
        path.rewind();
        double dx = x2 - x1;
        double dy = y2 - y1;
        double length = Math.hypot(dx, dy);
        if (length == 0.0d) {
            return path;
        }
        double angle = Math.atan2(dy, dx);
        // The tangents lean by this much when the radii differ.
        double lean = Math.asin((r2 - r1) / length);
        double startAngle = angle - (Math.PI / 2 + lean);
        double endAngle = angle + (Math.PI / 2 + lean);
        float cosA = (float) Math.cos(startAngle);
        float sinA = (float) Math.sin(startAngle);
        float cosB = (float) Math.cos(endAngle);
        float sinB = (float) Math.sin(endAngle);
        float arcStart = (float) Math.toDegrees(startAngle);
        float leanDegrees = (float) Math.toDegrees(lean * 2.0d);
        startArc.set(x1 - r1, y1 - r1, x1 + r1, y1 + r1);
        endArc.set(x2 - r2, y2 - r2, x2 + r2, y2 + r2);
        // The cap around the start point, then the cap around the end point.
        path.moveTo(x1, y1);
        path.arcTo(startArc, arcStart, -180.0f + leanDegrees);
        path.moveTo(x2, y2);
        path.arcTo(endArc, arcStart, 180.0f + leanDegrees);
        // The band between the caps, through both centres.
        path.moveTo(x1 + r1 * cosA, y1 + r1 * sinA);
        path.lineTo(x1, y1);
        path.lineTo(x1 + r1 * cosB, y1 + r1 * sinB);
        path.lineTo(x2 + r2 * cosB, y2 + r2 * sinB);
        path.lineTo(x2, y2);
        path.lineTo(x2 + r2 * cosA, y2 + r2 * sinA);
        path.close();
        return path;
    }
}
