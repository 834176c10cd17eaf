/*
 * Maps a fixed list of float steps to slider indices and back, with a default that the constructor
 * requires to be one of the steps. indexForScale finds a value by exact float equality, so
 * getIndex works for the default while any other value must match a step exactly.
 */
package com.ixtebex.settings;

import java.util.Arrays;
import java.util.NoSuchElementException;

public final class SteppedSliderModel implements SeekBarSetting {
  public final float[] steps;
  public final float defaultMultiplier;

  public SteppedSliderModel(float[] steps, float defaultMultiplier) {
    this.steps = steps;
    this.defaultMultiplier = defaultMultiplier;

    // The default multiplier has to be one of the steps.
    for (float step : steps) {
      if (step == this.defaultMultiplier) {
        return;
      }
    }
    // Reached only when no step equals the default; NaN equals nothing, so a NaN default always
    // ends here.
    throw new IllegalArgumentException(
        "defaultMultiplier="
            + this.defaultMultiplier
            + " not found in steps "
            + Arrays.toString(this.steps));
  }

  @Override
  public final float getScale() {
    return defaultMultiplier;
  }

  @Override
  public final int indexForScale(float v) {
    float[] candidates = this.steps;
    int next = 0;
    int count = candidates.length;

    while (next < count) {
      int index = next++;
      float step = candidates[index];
      if (step == v) {
        return index;
      }
    }

    // e.g. steps {0.9, 1.0, 1.12} with 1.05 throws here instead of picking the nearest step.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  @Override
  public final int getIndex() {
    return indexForScale(this.getScale());
  }

  @Override
  public final float scaleForIndex(int index) {
    // An index outside the array throws ArrayIndexOutOfBoundsException.
    return this.steps[index];
  }
}
