package app.fonts;

/** Converts between pixels, dp and sp for a display. */
public interface Density {
      float toPx(float dp);

      float getSpValue(long sp);

      int roundToPx(float px);

      /**
       * Takes and returns two floats packed in one long.
       */
      long toPxOffsetPacked(long sp);

      float toPxFromSp(long dp);

      float getDensity();

      long toSpFromPx(float px);

      float toDpFromPx(int sp);

      float getFontScale();

}
