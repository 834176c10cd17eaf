package com.ixtebex.settings;

/**
 * A setting whose value is chosen with a seek bar.
 */

public interface SeekBarSetting {
    /**
     * Get the scaling factor of this setting.
     */
    float getScale();

    /**
     * Get the index of this setting.
     */
    int getIndex();

    /**
     * Return the scaling factor for the item at the index
     */
    float scaleForIndex(int index);

    /**
     * Return the index for the item with the scaling factor.
     */
    int indexForScale(float scale);

    /**
     * The keyboard size setting.
     */
  TieredSeekBarModel DEFAULT_SETTING = new TieredSeekBarModel();

    /**
     * The default, small, and large scale values
     */
    float SCALE_DEFAULT = 1.f;
     /**
      * SCALE_SMALL and SCALE_LARGE are the ends of SCALE_STEPS. That array rises from 0.8 to 1.35,
      * with SCALE_DEFAULT at position 2.
      */
     float SCALE_SMALL = 0.8f;
     float SCALE_LARGE = 1.35f;

    /**
     * The scale steps for key font size
     */
      float[] SCALE_STEPS = {SCALE_SMALL, 0.9f, SCALE_DEFAULT, 1.1f, 1.2f, 1.3f, SCALE_LARGE};
}
