package burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import editortools.BrushDrawingController;

/**
 * The photo editor's canvas: the source image, the filter surface over it and the drawing layer
 * on top, each filling the view. Layers (text, images) are added over them by PhotoEditor.
 */
public class PhotoEditorView extends RelativeLayout {

    /** Told about the editor's events; PhotoEditor registers one. */
    public interface EventsListener {
    }

    public final ImageView source;
    public final ImageFilterView imageFilterView;
    public final BrushDrawingController brushDrawingView;
    public EventsListener eventsListener;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        imageFilterView = new ImageFilterView(context);
        brushDrawingView = new BrushDrawingController(context);
        brushDrawingView.linkedView = source;
        LayoutParams full = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(source, full);
        addView(imageFilterView, new LayoutParams(full));
        addView(brushDrawingView, new LayoutParams(full));
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingController getBrushDrawingView() {
        return brushDrawingView;
    }

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /** The source image as a bitmap (drawn into a new one when it isn't a bitmap drawable); null without an image. */
    public Bitmap getSourceBitmap() {
        Drawable drawable = source.getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
