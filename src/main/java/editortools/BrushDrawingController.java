/*
 * A View that turns finger movement into Paths. A touch-down starts currentPath and moves extend
 * it. Lift or cancel paints the path onto an offscreen bitmap the size of the view and files it in
 * strokes. onDraw shows that bitmap plus the stroke still in progress, so a finished stroke is
 * never drawn twice per frame.
 */
package editortools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Free-hand drawing layer of the photo editor. While drawing mode is on, each touch gesture adds a
 * stroke; strokes are kept (and undone ones in removedStrokes) and painted onto drawCanvas.
 * linkedView is redrawn with it.
 */
public class BrushDrawingController extends View {
    public final ArrayList<Path> strokes = new ArrayList<>();
    public final ArrayList<Path> removedStrokes = new ArrayList<>();
    public Canvas drawCanvas;
    public View linkedView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BrushViewChangeListener listener;
    public boolean drawingMode;
    public Bitmap drawBitmap;
    public Path currentPath;

    public BrushDrawingController(Context context) {
        this(context, null);
    }

    /**
     * The default brush is a black stroke 25 px wide with round caps and joins. The layer starts
     * hidden until drawing mode is turned on.
     */
    public BrushDrawingController(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(25f);
        paint.setColor(Color.BLACK);
        setVisibility(GONE);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.listener = listener;
    }

    /** Drawing mode shows the layer and lets it take touches; off hides it. */
    public void setBrushDrawingMode(boolean enabled) {
        drawingMode = enabled;
        setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for a zero or negative size, which a view has before layout, so a
        // bitmap is made only for a real size. A resize swaps in a blank bitmap, so strokes
        // painted earlier stay in strokes but are no longer on drawBitmap.
        if (w > 0 && h > 0) {
            drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, 0f, 0f, null);
        }
        // The stroke in progress is drawn live with the same paint, so it looks the same before
        // and after it is baked into the bitmap.
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false outside drawing mode leaves the touch for other views to handle.
        if (!drawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a new stroke clears the undone strokes, so they are discarded once
                // drawing resumes.
                removedStrokes.clear();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                if (listener != null) {
                    listener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // currentPath is null when no down was seen in drawing mode, so a stray up adds no
                // stroke, while the listener still hears a stop.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    if (drawCanvas != null) {
                        drawCanvas.drawPath(currentPath, paint);
                    }
                    strokes.add(currentPath);
                    currentPath = null;
                }
                if (listener != null) {
                    listener.onStopDrawing();
                }
                break;
            default:
                break;
        }
        invalidate();
        if (linkedView != null) {
            linkedView.invalidate();
        }
        return true;
    }
}
