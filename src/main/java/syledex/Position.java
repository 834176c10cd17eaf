/*
 * Holds an immutable x, y point with value equality; the constructor takes x first although y is
 * declared first. equals uses Float.compare and hashCode uses floatToIntBits, so NaN equals NaN,
 * 0.0 and -0.0 differ, and equal positions hash alike.
 */
package syledex;

public final class Position {
    public final float y;
    public final float x;

    public Position(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        if (Float.compare(this.x, position.x) != 0) {
            return false;
        }
        return Float.compare(this.y, position.y) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public String toString() {
        float f = this.x;
        return "Position(x=" + f + ", y=" + this.y + ")";
    }
}
