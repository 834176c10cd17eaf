/*
 * An immutable pair of vertical bounds, top and bottom, compared as values.
 */
package app.home;

public final class BoundsInRoot {
    public final float bottom;
    public final float top;

    /**
     * The first argument is top and the second is bottom, though the fields are declared in the
     * opposite order.
     */
    public BoundsInRoot(float f, float f2) {
        this.top = f;
        this.bottom = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundsInRoot)) {
            return false;
        }
        BoundsInRoot boundsInRoot = (BoundsInRoot) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with the bit-based hashCode.
        if (Float.compare(this.top, boundsInRoot.top) != 0) {
            return false;
        }
        return Float.compare(this.bottom, boundsInRoot.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + (Float.floatToIntBits(this.top) * 31);
    }

    @Override
    public final String toString() {
        return "BoundsInRoot(top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
