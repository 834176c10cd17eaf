/*
 * A mutable pair of horizontal and vertical scale factors, which default to 1 and print as scaleX,
 * an x, then scaleY.
 */
package app.animation2;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
