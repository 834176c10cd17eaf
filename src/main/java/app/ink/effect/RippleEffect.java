/*
 * Draws expanding, fading colored circles from touch points, visible only in the gaps between
 * keys. buildKeyPath fills the shared path with rounded key rectangles. addRipple picks a random
 * color from the resource array and queues a Ripple with its own radial gradient and start time.
 * draw clips out the key path, scales each ripple's gradient to its current radius, and removes
 * ripples older than two seconds. One Paint and one Matrix are reused for each ripple in turn, and
 * hasRipples tells the caller whether more frames are needed.
 */
package app.ink.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.os.SystemClock;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtebex.R;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import androidx.core.graphics.ColorUtils;

import app.keyboard.attrs.KeyboardKey;
import suggest.Keyboard;
import kotlin.math.MathKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;

public final class RippleEffect implements InkEffect {

  /**
   * Gradient positions for the four colors built in addRipple: transparent center, half-alpha
   * color at 28% of the radius, full color at 65%, and transparent again at the rim.
   */
  @NonNull public static final float[] STOPS = new float[] {0f, .28f, .65f, 1f};

  /**
   * A ripple's lifetime; progress is elapsed uptime divided by this, so 500 ms gives 0.25.
   */
  private static final int RIPPLE_DURATION_MS = 2000;

  public final float radius;
  @NonNull public final Path path;
  /**
   * Null when the array resource is missing or empty; addRipple then adds nothing.
   */
  @Nullable public final int[] colors;

  @NonNull public final Paint paint;
  @NonNull public final Matrix matrix;
  @NonNull public final ArrayList<Ripple> ripples;

  /**
   * Tension 0.5 makes the curve overshoot slightly past 1 just before the end, which the alpha
   * check in draw relies on.
   */
  @NonNull public final OvershootInterpolator interpolator;

  public RippleEffect(@NonNull Context context, @NonNull EffectSpec.ColorArraySpec specs) {
    this.ripples = new ArrayList<Ripple>();

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    this.paint = paint;

    matrix = new Matrix();
    interpolator = new OvershootInterpolator(.5f);

    int[] colors = null;
    try {
      colors = context.getResources().getIntArray(specs.colorArrayRes);
    } catch (Resources.NotFoundException e) {
      // A missing color array leaves the effect without colors.
    }
    // An empty array is stored as null, the same as a missing one.
    this.colors = colors != null && colors.length != 0 ? colors : null;
    // Corner radius of each rounded key rectangle in the clip path.
    radius = context.getResources().getDimension(R.dimen.rounded_corner_radius);
    path = new Path();
  }

  @Override
  public void clear() {
    ripples.clear();
    // Detaching the shader leaves the shared paint without a reference to the last ripple's
    // gradient.
    paint.setShader(null);
  }

  @Override
  public boolean hasRipples() {
    return !ripples.isEmpty();
  }

  @SuppressLint("ObsoleteSdkInt")
  @Override
  public void draw(@NonNull Canvas canvas, @NonNull MainKeyboardView2 keyboardView) {
    if (ripples.isEmpty()) {
      return;
    }

    // The clip set below is undone in finally, so it never affects drawing that happens after this
    // effect.
    final int count = canvas.save();

    try {
      final Path clip = path;
      // clipOutPath exists from API 26; older versions get the same result with the DIFFERENCE
      // region op. If buildKeyPath has not run, the path is empty and nothing is clipped out.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Draw only outside the key shapes.
        canvas.clipOutPath(clip);
      } else {
        // Invert the clip path.
        canvas.clipPath(clip, Region.Op.DIFFERENCE);
      }

      final long currentTimeMs = SystemClock.uptimeMillis();
      final Iterator<Ripple> iterator = ripples.iterator();
      while (iterator.hasNext()) {
        final Ripple ripple = iterator.next();
        final float progress = (float) (currentTimeMs - ripple.startTime) / RIPPLE_DURATION_MS;
        if (progress >= 1f) {
          // Removing through the iterator avoids ConcurrentModificationException while looping.
          iterator.remove();
          continue;
        }
        final int targetWidth = canvas.getWidth();
        final float x = ripple.centerX;
        final float y = ripple.centerY;
        final Matrix matrix = this.matrix;
        final Paint paint = this.paint;

        // Example: at progress 0.25 the overshoot curve gives about 0.648, so on a 1000 px wide
        // canvas the radius is about 778 px and alpha is round(0.352 × 255) = 90.
        final float interpolation = interpolator.getInterpolation(progress);
        final float width = targetWidth * 1.2f * interpolation;
        final int alpha = MathKt.roundToInt((1 - interpolation) * 255);

        // Near the end the overshoot pushes interpolation just above 1, which gives zero or
        // negative alpha; such frames are skipped, but the ripple stays in the list until progress
        // reaches 1.
        if (alpha <= 0) continue;

        // The gradient is defined on a unit circle at the origin, so scaling by width and then
        // translating to the touch point stretches it over exactly the drawn circle. Scaling comes
        // first so the offset itself is not scaled.
        matrix.setScale(width, width);
        final Shader shader = ripple.shader;
        matrix.postTranslate(x, y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAlpha(alpha);
        canvas.drawCircle(x, y, width, paint);
      }
    } finally {
      canvas.restoreToCount(count);
    }
  }

  @Override
  public void buildKeyPath(@NonNull Keyboard keyboard, long screenOffset) {
    Path clip = path;
    // Without reset, keys from the previous layout would stay in the clip.
    clip.reset();

    for (KeyboardKey key : keyboard.keys) {
      // The offset packs two float bit patterns: the high 32 bits are the x shift and the low 32
      // bits the y shift, and both are added to each key's position.
      float left = key.x + Float.intBitsToFloat((int) (screenOffset >> 32));
      float top = key.keyY + Float.intBitsToFloat((int) (screenOffset & 0xFFFFFFFF));
      float right = left + key.width;
      float bottom = top + key.height;
      RectF rectF = new RectF(left, top, right, bottom);
      clip.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }
  }

  @Override
  public void addRipple(@NonNull PointF point, long offset) {
    // With no colors no ripple is queued, so hasRipples stays false.
    if (colors == null) return;
    if (colors.length == 0) {
      throw new java.util.NoSuchElementException("Array is empty.");
    }

    // Each call picks a color on its own, so the same color can repeat.
    final int color = colors[Random.Default.nextInt(colors.length)];
    final int innerColor = ColorUtils.setAlphaComponent(color, (int) (0f * 255));
    // Same color with its alpha halved; for example 255 becomes 127.
    final int oddColor =
        Color.argb((color >> 24 & 0xFF) / 2, color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF);
    final int outerColor = innerColor;
    // This local array shadows the field; it is the per-ripple color ramp, ordered to match STOPS.
    final int[] colors = new int[] {innerColor, oddColor, color, outerColor};
    final Shader.TileMode tileMode = Shader.TileMode.CLAMP;
    // Each ripple gets its own gradient, because draw changes only that gradient's local matrix.
    final RadialGradient shader = new RadialGradient(0f, 0f, 1f, colors, STOPS, tileMode);
    final long currentTimeMs = SystemClock.uptimeMillis();
    // Unpacked the same way as in buildKeyPath: high 32 bits for x, low 32 bits for y.
    float x = point.x + Float.intBitsToFloat((int) (offset >> 32));
    float y = point.y + Float.intBitsToFloat((int) (offset & 0xFFFFFFFF));
    final Ripple ripple = new Ripple(currentTimeMs, shader, x, y);
    ripples.add(ripple);
  }

  /**
   * Immutable record of one ripple: its start uptime, its gradient and its center in canvas
   * coordinates.
   */
  public static final class Ripple {

    public final long startTime;
    public final float centerX, centerY;
    public final RadialGradient shader;

    public Ripple(long startTime, RadialGradient shader, float centerX, float centerY) {
      this.startTime = startTime;
      this.shader = shader;
      this.centerX = centerX;
      this.centerY = centerY;
    }
  }
}
