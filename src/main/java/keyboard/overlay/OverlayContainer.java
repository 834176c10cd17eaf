/*
 * A RelativeLayout that draws itself and then paints a list of OverlayElement objects on top,
 * shifted by the x and y values held in offsets. It also notifies each element when the view
 * leaves the window, and can switch itself to a hardware layer.
 */
package keyboard.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class OverlayContainer extends RelativeLayout {

    public final ArrayList<OverlayElement> overlays;
    public final int[] offsets;

    public OverlayContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlays = new ArrayList<>();
        offsets = new int[2];
        // ViewGroups skip onDraw by default; clearing this flag is what makes the overlay pass
        // run.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int offsetX = offsets[0];
        int offsetY = offsets[1];
        // offsets[0] is the x shift and offsets[1] is the y shift, applied once for all overlays.
        canvas.translate(offsetX, offsetY);

        int n = overlays.size();
        // Elements draw in list order, so later ones paint over earlier ones.
        for (int i = 0; i < n; i++) {
            overlays.get(i).draw(canvas);
        }

        // Undoes the shift, so the canvas is left as it was received.
        canvas.translate(-offsetX, -offsetY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int n = overlays.size();
        for (int i = 0; i < n; i++) {
            overlays.get(i).onDetached();
        }
    }

    // Switches the view to a hardware layer drawn with SRC_OVER when enabled
    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        // Passing false returns without changing the current layer type.
        if (!enabled) return;

        Paint layerPaint = new Paint();
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint);
    }
}
