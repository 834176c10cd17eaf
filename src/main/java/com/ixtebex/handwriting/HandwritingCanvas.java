package com.ixtebex.handwriting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The handwriting panel's drawing surface. It draws the strokes the finger makes and keeps their
 * points (x, y, time) for recognition; the speed setting says how long the pen may rest before a
 * word counts as finished.
 */
public final class HandwritingCanvas extends View {

  /** How long the canvas waits after the last stroke; the id is the settings seek bar position. */
  public enum HandwritingSpeed {
    SLOW(0, "Slow", 1200L),
    DEFAULT(1, "Default", 700L),
    FAST(2, "Fast", 350L);

    public static final Companion Companion = new Companion();
    private static final EnumEntries<HandwritingSpeed> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int id;
    private final String title;
    public final long delayMillis;

    HandwritingSpeed(int id, String title, long delayMillis) {
      this.id = id;
      this.title = title;
      this.delayMillis = delayMillis;
    }

    public final int getId() {
      return id;
    }

    public final String getTitle() {
      return title;
    }

    public static EnumEntries<HandwritingSpeed> getEntries() {
      return $ENTRIES;
    }

    /** A stored value of -1 (nothing saved) or an unknown id gives DEFAULT. */
    public static HandwritingSpeed from(int id) {
      return Companion.fromId(id);
    }

    public static final class Companion {
      public final HandwritingSpeed fromId(int id) {
        for (HandwritingSpeed speed : values()) {
          if (speed.id == id) {
            return speed;
          }
        }
        return DEFAULT;
      }
    }
  }

  /** Told when a stroke ends, so the handwriting controller can recognize what was written. */
  public interface Callback {
    void onStrokeEnded(HandwritingCanvas canvas, float x, float y);
  }

  public Callback callback;
  /** The keyboard view below the panel. */
  public View mainKeyboardView;
  public HandwritingSpeed speed = HandwritingSpeed.DEFAULT;
  /** Finished strokes; each stroke is a list of {x, y, time since the first stroke's start} points. */
  public final List<List<float[]>> strokes = new ArrayList<>();
  private List<float[]> currentStroke;
  private long strokeBaseTime;
  private final Path path = new Path();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public HandwritingCanvas(Context context) {
    this(context, null);
  }

  public HandwritingCanvas(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    paint.setColor(Color.DKGRAY);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (strokes.isEmpty()) {
          strokeBaseTime = event.getEventTime();
        }
        currentStroke = new ArrayList<>();
        currentStroke.add(new float[] {x, y, event.getEventTime() - strokeBaseTime});
        path.moveTo(x, y);
        break;
      case MotionEvent.ACTION_MOVE:
        if (currentStroke == null) {
          return false;
        }
        currentStroke.add(new float[] {x, y, event.getEventTime() - strokeBaseTime});
        path.lineTo(x, y);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (currentStroke == null) {
          return false;
        }
        currentStroke.add(new float[] {x, y, event.getEventTime() - strokeBaseTime});
        path.lineTo(x, y);
        strokes.add(currentStroke);
        currentStroke = null;
        if (callback != null) {
          callback.onStrokeEnded(this, x, y);
        }
        break;
      default:
        return false;
    }
    invalidate();
    return true;
  }

  /** Removes every stroke, after a word was recognized or the panel closed. */
  public final void clear() {
    strokes.clear();
    currentStroke = null;
    path.reset();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawPath(path, paint);
  }
}
