/*
 * Draws a rounded stroke whose paint uses a sweep gradient, rebuilt each time the view's size
 * changes. On every draw, the gradient is rotated about the centre by 360 degrees times
 * glowProgress, so a full animator cycle (0 to 1 over 1500 ms, repeated indefinitely) moves the
 * glow once around the border.
 */
package com.ixtebex.cylero;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.cylero.ui.GlowAnimatorUpdateListener;

/**
 * Rounded stroke around the assistant's loading card whose glow runs around the border while the
 * assistant works. glowAnimator drives glowProgress from 0 to 1; stop() ends it and hides the view.
 */
public final class AnimatedGlowStrokeView extends View {
  public static final int DEFAULT_FLAGS = Paint.ANTI_ALIAS_FLAG;

  public float glowProgress;
  public final ValueAnimator glowAnimator;
  private final Paint paint = new Paint(DEFAULT_FLAGS);
  private final RectF bounds = new RectF();
  private final Matrix rotation = new Matrix();

  public AnimatedGlowStrokeView(Context context) {
    this(context, null);
  }

  public AnimatedGlowStrokeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    // Sets the stroke to 3 dp; on a density of 2 it is 6 pixels wide.
    paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    glowAnimator = ValueAnimator.ofFloat(0f, 1f);
    glowAnimator.setDuration(1500);
    glowAnimator.setRepeatCount(ValueAnimator.INFINITE);
    glowAnimator.setInterpolator(new LinearInterpolator());
    glowAnimator.addUpdateListener(new GlowAnimatorUpdateListener(this));
  }

  public final void stop() {
    glowAnimator.cancel();
    setVisibility(View.GONE);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Insets the rectangle by half the stroke so the stroke is not clipped: with a 6 px stroke on
    // a 100 px wide view, the edges sit at 3 and 97.
    float half = paint.getStrokeWidth() / 2;
    bounds.set(half, half, w - half, h - half);
    paint.setShader(new SweepGradient(w / 2f, h / 2f,
        new int[] {Color.TRANSPARENT, Color.parseColor("#7C4DFF"), Color.parseColor("#00B0FF"), Color.TRANSPARENT},
        null));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The shader is null until the first size change, and in that case the stroke is drawn without
    // rotation.
    if (paint.getShader() != null) {
      // For example, glowProgress 0.25 rotates the gradient 90 degrees about the view's centre.
      rotation.setRotate(360 * glowProgress, getWidth() / 2f, getHeight() / 2f);
      paint.getShader().setLocalMatrix(rotation);
    }
    // Corner radius is 12 dp.
    float radius = 12 * getResources().getDisplayMetrics().density;
    canvas.drawRoundRect(bounds, radius, radius, paint);
  }
}
