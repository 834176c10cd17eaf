/*
 * Draws a span's text normally with a colored line beneath it, replacing the default rendering.
 * getSize reserves the measured text width, and draw paints the line and then the text with the
 * same Paint. The paint's color and stroke width are restored in between.
 */
package ui.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class ColoredUnderlineSpan extends ReplacementSpan {
  public final int color;

  public ColoredUnderlineSpan(int color) {
    super();
    this.color = color;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence charSequence,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {
    float width = paint.measureText(charSequence, start, end);
    float textHeight = paint.getTextSize();
    // The underline sits slightly below the baseline, its thickness scaled to the text size.
    float baseline = (float) y + 1.1F * (textHeight * 0.15F);
    // The paint is also used for the rest of the text, so its color and stroke width are saved
    // here and put back before the text is drawn.
    int color = paint.getColor();
    float strokeWidth = paint.getStrokeWidth();
    paint.setColor(this.color);
    // Example: 40px text gives a 6px stroke centred 6.6px below the baseline y.
    paint.setStrokeWidth(textHeight * 0.15F);
    canvas.drawLine(x, baseline, x + width, baseline, paint);
    paint.setColor(color);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawText(charSequence, start, end, x, (float) y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence charSequence, int start, int end,
      Paint.FontMetricsInt fm) {
    // The width is truncated to an int, and fm is left unchanged, so the line height follows the
    // font.
    return (int) paint.measureText(charSequence, start, end);
  }
}
