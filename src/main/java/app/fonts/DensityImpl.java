/*
 * Holds a fixed density and font scale, converts dp to px by multiplying with density and px back
 * by dividing, and hands sp and packed-offset work to SpConversions and UnitConverter with itself
 * as the Density.
 */
package app.fonts;

public final class DensityImpl implements Density {
  public final float density;

  public final float fontScale;

  public DensityImpl(float density, float fontScale) {
    this.density = density;
    this.fontScale = fontScale;
  }

  @Override
  public float toPx(float dp) {
    return getDensity() * dp;
  }

  @Override
  public float getSpValue(long sp) {
    return SpConversions.spToDp(sp, this);
  }

  @Override
  public int roundToPx(float px) {
    return UnitConverter.toRoundedPx(px, this);
  }

  @Override
  public long toPxOffsetPacked(long dp) {
    return UnitConverter.toPxOffset(dp, this);
  }

  @Override
  public float toPxFromSp(long sp) {
    return UnitConverter.toPxFromSpValue(sp, this);
  }

  @Override
  public float getDensity() {
    return density;
  }

  @Override
  public float getFontScale() {
    return fontScale;
  }

  /**
   * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
   * floatToIntBits hash below.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DensityImpl)) return false;
    DensityImpl other = (DensityImpl) o;
    return Float.compare(this.getDensity(), other.getDensity()) == 0
            && Float.compare(this.getFontScale(), other.getFontScale()) == 0;
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(this.getDensity());
    result = result * 31 + Float.floatToIntBits(this.getFontScale());
    return result;
  }

  @Override
  public long toSpFromPx(float px) {
    // Divides first so SpConversions receives dp; e.g. 42 px at density 2.625 becomes 16 dp before
    // the sp conversion.
    return SpConversions.dpToSp(px / getDensity(), this);
  }

  @Override
  public String toString() {
    return "DensityImpl(density=" + this.getDensity() + ", fontScale=" + this.getFontScale() + ')';
  }

  @Override
  public float toDpFromPx(int px) {
    // A zero density yields infinity or NaN here rather than an exception.
    return px / getDensity();
  }
}
