/*
 * Wraps a drawable and draws it scaled about the centre of its bounds, while reporting the wrapped
 * drawable's unscaled intrinsic size.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public final class ScaledDrawable extends DrawableWrapper {

  public final Drawable drawable;

  public final float scale;

  public ScaledDrawable(
    final Drawable drawable,
    final float scale
  ) {
    super(drawable);
    this.drawable = drawable;
    this.scale = scale;
  }

  @Override
  public final void draw(final Canvas canvas) {
    // Saving and restoring keeps the scale from leaking into later drawing on the same canvas.
    final var save = canvas.save();
    // For 100x100 bounds the pivot is (50,50): scale 1.5 spills 25px past each edge, while 0.7
    // leaves a 15px margin.
    final var px = this.getBounds().width() / (float) 2.0;
    final var py = this.getBounds().height() / (float) 2.0;
    canvas.scale(this.scale, this.scale, px, py);
    super.draw(canvas);
    canvas.restoreToCount(save);
  }

  @Override
  public final int getIntrinsicWidth() {
    return this.drawable.getIntrinsicWidth();
  }

  @Override
  public final int getIntrinsicHeight() {
    return this.drawable.getIntrinsicHeight();
  }
}
