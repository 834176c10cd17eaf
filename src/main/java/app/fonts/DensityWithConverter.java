/*
 * Does the same dp and px arithmetic as DensityImpl but routes sp values through a
 * TextScaleConverter: getSpValue unpacks an Sp-typed packed unit and asks the converter for dp,
 * toSpFromPx goes the other way and repacks with the Sp type, and UnitConverter calls back into
 * these methods for rounding, offsets and sp to px.
 */
package app.fonts;



import com.google.android.gms.internal.measurement.o2_2;

import textscale.TextScaleConverter;

/**
 * A default instance of [Density] using a [converter] to convert from [TextUnitType.Sp] to [Px].
 */
public final class DensityWithConverter implements Density {
  public final float getDensity() {
    return density;
  }

  public final float density;

  public final float getFontScale() {
    return fontScale;
  }

  public final float fontScale;

  public final TextScaleConverter converter;

  public DensityWithConverter(float density, float fontScale, TextScaleConverter converter) {
    this.density = density;
    this.fontScale = fontScale;
    this.converter = converter;
  }

  @Override
  public float toPx(float dp) {
    return getDensity() * dp;
  }

  @Override
  public float getSpValue(long sp) {
    // Only the type tag that UnitConverter.toPxFromSpValue also requires is accepted; any other
    // type goes to o2_2.e and yields 0.
    if (UnitTypes.equal(PackedTextUnit.type(sp), 4294967296L)) {
      return converter.spToDp(PackedTextUnit.value(sp));
    }
    o2_2.e("Only Sp can convert to Px");
    return 0.0F;
  }

  @Override
  public int roundToPx(float px) {
    return UnitConverter.toRoundedPx(px, this);
  }

  @Override
  public long toSpFromPx(float sp) {
    float fontSize = sp / getDensity();
    // The dp from dividing px by density is passed through the converter and packed with the same
    // type tag that getSpValue checks.
    return UnicodeFonts.withFloatBits(4294967296L, converter.dpToSp(fontSize));
  }

  @Override
  public long toPxOffsetPacked(long dp) {
    return UnitConverter.toPxOffset(dp, this);
  }

  @Override
  public float toDpFromPx(int px) {
    return px / getDensity();
  }

  @Override
  public float toPxFromSp(long sp) {
    // Chains the type check, getSpValue and toPx: if the converter maps 12 to 18 and density is 2,
    // the result is 36 px.
    return UnitConverter.toPxFromSpValue(sp, this);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DensityWithConverter)) return false;
    DensityWithConverter that = (DensityWithConverter) other;
    return Float.compare(this.getDensity(), that.getDensity()) == 0
            && Float.compare(this.getFontScale(), that.getFontScale()) == 0
            && this.converter.equals(that.converter);
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(this.getDensity()) * 31;
    int mixed = HashUtils.mix(this.getFontScale(), result, 31);
    return this.converter.hashCode() + mixed;
  }

  @Override
  public String toString() {
    return "DensityWithConverter(density="
            + this.getDensity()
            + ", fontScale="
            + this.getFontScale()
            + ", converter="
            + this.converter
            + ")";
  }
}
