/*
 * Spreads scales from 0.9 to about 1.23 linearly over indices 0 to 99, with 1.0 as the default;
 * the two conversions undo each other up to float rounding and int truncation.
 */
package com.ixtebex.settings;


public final class TieredSeekBarModel implements SeekBarSetting {

  @Override
  public final float getScale() {
    return 1.0F;
  }

  // 0.33000004F is the span from the smallest (0.9F) to the largest (1.23F) tier.
  @Override
  public final int indexForScale(float v) {
    // The cast truncates toward zero: 1.0 gives about 30, and values below 0.9 give zero or a
    // negative index.
    return (int) (((v - 0.9F) * 99) / 0.33000004F);
  }

  @Override
  public final int getIndex() {
    return indexForScale(getScale());
  }

  @Override
  public final float scaleForIndex(int index) {
    // Index 0 gives 0.9, 30 gives about 1.0 and 99 gives about 1.23.
    return (0.33000004F * index) / 99.0F + 0.9F;
  }

  @Override
  public final boolean equals(Object other) {
    // Every TieredSeekBarModel equals every other, since the compared floats are constants;
    // hashCode is likewise one constant for all.
    return this == other
        || other instanceof TieredSeekBarModel
            && Float.compare(0.9F, 0.9F) == 0
            && Float.compare(1.0F, 1.0F) == 0
            && Float.compare(1.12F, 1.12F) == 0
            && Float.compare(1.23F, 1.23F) == 0
            && Float.compare(1.0F, 1.0F) == 0;
  }

  @Override
  public final int hashCode() {
    int result =
        (Float.floatToIntBits(1.23F)
            + (Float.floatToIntBits(1.12F) + (Float.floatToIntBits(1.0F) + Float.floatToIntBits(0.9F) * 31) * 31) * 31)
            * 31;
    return Float.floatToIntBits(1.0F) + result;
  }

  @Override
  public final String toString() {
    return "TieredSeekBar(small=0.9, medium=1.0, large=1.12, extraLarge=1.23, defaultMultiplier=1.0)";
  }
}
