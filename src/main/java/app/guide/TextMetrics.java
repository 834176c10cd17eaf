package app.guide;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Caches glyph bounds as a ratio of text size, per character and typeface group, so one entry
 * serves every text size.
 */
public final class TextMetrics {
  public static final char[] capitalMChars = {'M'};
  public static final char[] lowercaseMChars = {'m'};
  public static final char[] digitEightChars = {'8'};
  public static final SparseArray<Float> heightCache = new SparseArray<>();
  public static final SparseArray<Float> widthCache = new SparseArray<>();
  public static final Rect heightBounds = new Rect();
  public static final Rect widthBounds = new Rect();
  public static final Rect textBounds = new Rect();

  /**
   * Only DEFAULT_BOLD and MONOSPACE get their own offset; every other typeface shares the default
   * key. 'M' (77) gives 77 << 15 = 2523136, and 2527232 when bold.
   */
  public static int cacheKey(char key, Paint paint) {
    // Cache key = char + type face.
    int value = key << 15;
    Typeface typeface = paint.getTypeface();
    if (typeface != Typeface.DEFAULT) {
      if (typeface == Typeface.DEFAULT_BOLD) {
        value = value + 0x1000;
      } else if (typeface == Typeface.MONOSPACE) {
        value = value + 0x2000;
      }
    }
    return value;
  }

  /**
   * Measure the width of the bounds of the text.
   *
   * @param string string to measure
   * @param paint The text attributes used to draw the text
   * @return the width.
   */
  public static float measureStringWidth(String string, Paint paint) {
    // textBounds is one shared static Rect, so callers must not measure into it at the same time.
    synchronized (textBounds) {
      paint.getTextBounds(string, 0, string.length(), textBounds);
      return textBounds.width();
    }
  }

  /**
   * Measure the width of the character.
   *
   * @param text the character list
   * @param paint The text attributes used to draw the text
   * @return the width
   */
  public static float measureWidth(char[] text, Paint paint) {
    // Only the first char is measured; text must be non-empty.
    char key = text[0];
    int ck = cacheKey(key, paint);
    float finalTextSize = paint.getTextSize();
    synchronized (widthCache) {
      Float value = widthCache.get(ck);
      // Ratio taken at size 100 and scaled: a glyph 72 wide at 100 gives 0.72, so at size 40 it
      // measures 28.8.
      if (value == null) {
        // Size must be big enough for int rounding precision.
        paint.setTextSize(100);
        Rect bounds = widthBounds;
        paint.getTextBounds(text, 0, 1, bounds);
        value = bounds.width() / (float) 100;
        widthCache.put(ck, value);
        paint.setTextSize(finalTextSize);
      }
      return value * finalTextSize;
    }
  }

  /**
   * Measure the height of the character. You can choose to measure for capital-height or
   * x-height(set capital into false).
   *
   * @param paint The text attributes used to draw the text
   * @param capital whether to measure the height of big or small characters.
   * @return the height
   */
  public static float measureHeight(Paint paint, boolean capital) {
    // capital measures 'M', otherwise 'm'.
    char[] text = capital ? TextMetrics.capitalMChars : TextMetrics.lowercaseMChars;
    char key = text[0];
    int ck = cacheKey(key, paint);
    float finalTextSize = paint.getTextSize();
    synchronized (heightCache) {
      Float value = heightCache.get(ck);
      if (value == null) {
        // Size must be big enough for int rounding precision.
        paint.setTextSize(100);
        Rect bounds = heightBounds;
        paint.getTextBounds(text, 0, 1, bounds);
        // Height per unit of text size, scaled by the caller's size on return.
        value = bounds.height() / (float) 100;
        heightCache.put(ck, value);
        paint.setTextSize(finalTextSize);
      }
      return value * finalTextSize;
    }
  }
}
