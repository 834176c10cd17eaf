/*
 * Draws a colored ring that sweeps outward from a touch point and lights up the key outlines it
 * crosses. buildKeyPath stores the key rectangles, grown by half the stroke width, in one path.
 * addRipple queues a Stroke with a radial gradient in the next hue. draw strokes that same path
 * once per live Stroke, with the gradient scaled to the stroke's progress, and drops strokes older
 * than 1.5 s. Because the gradient is transparent except in a band near its rim, only the outline
 * segments under that band show.
 */
package app.ink.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ixtebex.R;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import androidx.core.graphics.ColorUtils;

import app.keyboard.attrs.KeyboardKey;
import suggest.Keyboard;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Iterator;

/** Expanding colored outline drawn along the key shapes. */
public final class StrokeEffect implements InkEffect {

  /**
   * Transparent up to 55% of the radius, then 40% alpha at 68%, full color at 90%, 40% alpha at
   * 96% and transparent at the rim, forming a thin bright ring.
   */
  @NonNull public static final float[] STROKE_STOPS = {0f, .55f, .68f, .9f, .96f, 1f};
  /**
   * Progress is elapsed uptime divided by this, so 750 ms gives 0.5.
   */
  private static final int STROKE_DURATION_MS = 1_500;

  public final float strokeWidth;
  public final float radius;
  @NonNull public final Path path;
  @NonNull public final Paint paint;
  @NonNull public final Matrix matrix;
  @NonNull public final ArrayList<Stroke> strokes;
  /**
   * Hue in degrees for the next stroke; it starts at 0 and advances by 50 on each addRipple,
   * wrapping at 360.
   */
  public float hue;

  public StrokeEffect(@NonNull Context context) {
    strokes = new ArrayList<>();
    // Outline width, applied to the paint in drawStroke and used to grow the key rectangles in
    // buildKeyPath.
    strokeWidth = context.getResources().getDimension(R.dimen.active_selector_width);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(paint.getStrokeWidth());
    this.paint = paint;
    path = new Path();
    radius = context.getResources().getDimension(R.dimen.rounded_corner_radius);
    matrix = new Matrix();
  }

  @Override
  public void clear() {
    strokes.clear();
    paint.setShader(null);
  }

  @Override
  public boolean hasRipples() {
    return !strokes.isEmpty();
  }

  @Override
  public void draw(@NonNull Canvas canvas, @NonNull MainKeyboardView2 keyboardView) {
    if (strokes.isEmpty()) {
      return;
    }

    // Restored in finally so the canvas state is left as it was, even if drawing throws.
    final int count = canvas.save();

    try {
      long currentTimeMs = SystemClock.uptimeMillis();
      Iterator<Stroke> iterator = strokes.iterator();
      while (iterator.hasNext()) {
        final Stroke stroke = iterator.next();
        final float progress = (float) (currentTimeMs - stroke.startTime) / STROKE_DURATION_MS;
        if (progress >= 1f) {
          // Expired strokes are removed through the iterator, which avoids
          // ConcurrentModificationException while looping.
          iterator.remove();
          continue;
        }
        drawStroke(canvas, stroke, progress);
      }
    } finally {
      canvas.restoreToCount(count);
    }
  }

  @Override
  public void buildKeyPath(@NonNull Keyboard keyboard, long screenOffset) {
    Path clip = path;
    clip.reset();
    // Each rectangle is grown by half the stroke width on every side, so the stroke, which is
    // centered on the path, has its inner edge on the key border.
    final float halfWidth = this.strokeWidth / 2;
    for (KeyboardKey key : keyboard.keys) {
      // The offset packs two float bit patterns: the high 32 bits are the x shift and the low 32
      // bits the y shift.
      float left = key.x + Float.intBitsToFloat((int) (screenOffset >> 32));
      float top = key.keyY + Float.intBitsToFloat((int) (screenOffset & 0xFFFFFFFF));
      float right = left + key.width;
      float bottom = top + key.height;
      RectF rectF =
          new RectF(left - halfWidth, top - halfWidth, right + halfWidth, bottom + halfWidth);
      clip.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }
  }

  @Override
  public void addRipple(@NonNull PointF point, long offset) {
    final float currentHue = hue;
    // Example: successive hues run 0, 50, …, 350, then (350 + 50) % 360 = 40.
    hue = (currentHue + 50) % 360f;
    int color = Color.HSVToColor(new float[] {currentHue, 1f, 1f});
    // 0.4 × 255 gives an alpha of 102.
    int dashColor = ColorUtils.setAlphaComponent(color, (int) (0.4f * 255));
    int transparent = ColorUtils.setAlphaComponent(color, (int) (0f * 255));
    int[] colors = {transparent, transparent, dashColor, color, dashColor, transparent};
    // One gradient per stroke; drawStroke updates only its local matrix.
    RadialGradient shader =
        new RadialGradient(0f, 0f, 1f, colors, STROKE_STOPS, Shader.TileMode.CLAMP);
    long currentTimeMs = SystemClock.uptimeMillis();
    float x = point.x + Float.intBitsToFloat((int) (offset >> 32));
    float y = point.y + Float.intBitsToFloat((int) (offset & 0xFFFFFFFF));
    Stroke stroke = new Stroke(currentTimeMs, shader, x, y);
    strokes.add(stroke);
  }

  /**
   * Immutable record of one stroke: its start uptime, its gradient and its center in canvas
   * coordinates.
   */
  public static final class Stroke {
    public final long startTime;
    public final float centerX;
    public final float centerY;
    @NonNull public final RadialGradient shader;

    public Stroke(long startTime, @NonNull RadialGradient shader, float centerX, float centerY) {
      this.startTime = startTime;
      this.shader = shader;
      this.centerX = centerX;
      this.centerY = centerY;
    }
  }

  /**
   * Scales the unit gradient to a radius of 1.5 canvas widths times progress, centered on the
   * touch point, and strokes the whole key path with it, with alpha falling as 1 − progress².
   * Example: on a 1000 px canvas at progress 0.5, the radius is 750 px and alpha is round(0.75 ×
   * 255) = 191.
   */
  public void drawStroke(
      @NonNull final Canvas canvas, @NonNull final Stroke stroke, float progress) {
    final int targetWidth = canvas.getWidth();
    final float size = targetWidth * 1.5f * progress;
    // At progress 0 the radius is 0, so that frame draws nothing.
    if (size <= 0) {
      return;
    }
    final Matrix matrix = this.matrix;
    // Scaling comes before translating, so the center offset is not scaled.
    matrix.setScale(size, size);
    matrix.postTranslate(stroke.centerX, stroke.centerY);
    Shader shader = stroke.shader;
    shader.setLocalMatrix(matrix);

    final Paint paint = this.paint;
    paint.setShader(shader);
    paint.setStrokeWidth(strokeWidth);
    paint.setAlpha(MathKt.roundToInt((1f - progress * progress) * 255));
    canvas.drawPath(path, paint);
  }
}
