/*
 * Draws a colored fill over its whole area, leaving a rounded transparent hole where a keyboard
 * key sits. applyHighlight turns a key target into outlinePath, the view rectangle minus the key's
 * rounded rectangle, and keeps the key's screen rectangle in highlightRegion. onDraw paints that
 * path, and onLayout rebuilds it while a target is set, because screen positions may have moved. A
 * none target clears the hole and stops drawing.
 */
package com.ixtebex.keyboard.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import app.highlight.OverlayInitAction;


import kotlin.Unit;

import app.keyboard.attrs.KeyboardKey;

/** This class is designed to highlight keyboard key. */
public final class HighlightKeyboardOverlay extends View {
  public static final int DEFAULT_MODE = 0;
  public final Paint overlayPaint;
  public HighlightTarget.Target highlightTarget;

  /**
   * Screen coordinates of the highlighted key; getCurrentHighlightRegion exposes it only while a
   * target is set.
   */
  public Region highlightRegion;
  public final Path outlinePath;
  public final Path holePath;

  public HighlightKeyboardOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);

    context.getResources().getDimension(2131165496);
    context.getResources().getDimension(2131165497);
    highlightRegion = new Region();
    outlinePath = new Path();
    holePath = new Path();
    overlayPaint = new Paint();
  }

  /**
   * Apply highlight overlay to the target.
   *
   * @param target the target to be highlighted
   * @param onHighlightApplied the action to be executed once the highlight is applied
   */
  public final void applyHighlight(HighlightTarget.Target target, kotlin.jvm.functions.Function0<Unit> onHighlightApplied) {
    // The callback runs after the path is rebuilt and a redraw requested, on both the clear path
    // and the key path.
    highlightTarget = target;
    if (target instanceof HighlightTarget.NoneTarget) {
      // A none target clears the highlight.
      highlightTarget = null;
      outlinePath.reset();
      invalidate();
      onHighlightApplied.invoke();
      return;
    }
    overlayPaint.setColor(target.getOverlayColor());

    boolean isKeyTarget = target instanceof HighlightTarget.KeyTarget;
    if (!isKeyTarget && !(target instanceof HighlightTarget.NoneTarget)) {
      // View targets are not handled.
      if (target instanceof HighlightTarget.ViewTarget) {
        throw null;
      }
      throw new kotlin.NoWhenBranchMatchedException();
    }

    int width = target.getWidth();
    int height = target.getHeight();

    if (isKeyTarget) {
      HighlightTarget.KeyTarget keyTarget = (HighlightTarget.KeyTarget) target;
      View keyboardView = keyTarget.keyboardView;
      KeyboardKey key = keyTarget.key;

      int[] zero = new int[2];
      keyboardView.getLocationOnScreen(zero);
      // The key's screen position is the keyboard view's screen origin plus the key's start
      // offset: a keyboard view at (0, 1200) and a key at (100, 50) give (100, 1250).
      Point pos = new Point(key.startX + zero[0], key.startY + zero[1]);
      // Key.
      int left = pos.x;
      int top = pos.y;

      highlightRegion = new Region(left, top, left + width, top + height);

      // Coordinates of this view on the screen
      int[] location = new int[2];
      getLocationOnScreen(location);
      int thisViewLeft = location[0];
      int thisViewTop = location[1];

      // Outer region of the overlay which covers this whole view
      Region screenRegion = new Region(new Rect(0, 0, getWidth(), getHeight()));

      // Inner region of the overlay which is where the highlighted key is
      int transparentRegionLeft = left - thisViewLeft;
      int transparentRegionTop = top - thisViewTop;
      // Subtracting this view's own screen origin maps the key into drawing coordinates: with this
      // view at (0, 200), the key above spans (100, 1050) to (180, 1170) for an 80 by 120 key.
      Region transparentRegion =
          new Region(
              transparentRegionLeft,
              transparentRegionTop,
              transparentRegionLeft + width,
              transparentRegionTop + height);

      float rx;
      float ry;
      // Corner radii scale with key size, with separate factors for wide keys and for tall or
      // square ones. An 80 by 120 key gets about 15.9 by 23.8, and a 200 by 112 key about 23.1 by
      // 25.0.
      if (width > height) {
        rx = width * 0.11554015f;
        ry = height * 0.22321428f;
      } else {
        rx = width * 0.19821605f;
        ry = 0.19821605f * height;
      }

      outlinePath.reset();
      holePath.reset();
      Rect screenBounds = screenRegion.getBounds();
      outlinePath.addRect(new RectF(screenBounds), Path.Direction.CW);
      Rect transparentRegionBounds = transparentRegion.getBounds();
      holePath.addRoundRect(new RectF(transparentRegionBounds), rx, ry, Path.Direction.CW);

      // Cutting the rounded hole out of the full rectangle leaves a path covering everything
      // except the key.
      outlinePath.op(holePath, Path.Op.DIFFERENCE);
      invalidate();
      onHighlightApplied.invoke();
      return;
    }

    if (target instanceof HighlightTarget.NoneTarget) {
      throw null;
    }
    if (target instanceof HighlightTarget.ViewTarget) {
      throw null;
    }
    throw new kotlin.NoWhenBranchMatchedException();
  }

  /**
   * The region is in screen coordinates, not this view's own.
   */
  public final Region getCurrentHighlightRegion() {
    return highlightTarget != null ? highlightRegion : null;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.highlightTarget == null) {
      return;
    }

    Path path = this.outlinePath;
    canvas.drawPath(path, this.overlayPaint);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (this.highlightTarget != null) {
      // Re-running with the stored target recomputes both screen offsets after a layout pass.
      applyHighlight(this.highlightTarget, new OverlayInitAction());
    }
  }
}
