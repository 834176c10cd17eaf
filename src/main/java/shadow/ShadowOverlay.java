package shadow;

import flow.PathBuilder;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import keyboard.overlay.OverlayElement;

// Overlay element that draws a path built from two points and a radius,
// optionally with a blurred shadow layer.
public final class ShadowOverlay extends OverlayElement {
    // First point passed to the path builder.
    public final int[] position = new int[2];
    // Second point passed to the path builder; its y is clamped to zero or more when drawing.
    public final int[] offset = new int[2];
    // Path builder used to generate the drawn path.
    public final PathBuilder shadowPath = new PathBuilder(1);
    // Paint configuration for the color and the optional shadow layer.
    public final Paint shadowPaint;
    // Radius passed to the path builder for both points.
    public final float shadowRadius;
    // Whether the path should currently be drawn.
    public boolean visible;

    /**
     * Index 49 is halved and both percentages below scale that half. With dimension 40 and index
     * 46 set to 50, w = 20 and the radius is 10. The default of 100 makes the radius equal to w.
     */
    public ShadowOverlay(TypedArray array) {
        int color = array.getColor(47, 0);
        float w = array.getDimension(49, 0) / 2;
        shadowRadius = array.getInt(46, 100) / 100.0F * w;
        int blur = array.getInt(48, 0);
        shadowPaint = new Paint();
        // A blur of zero or less adds no shadow layer, so only the plain color is drawn.
        if (blur > 0) {
            // The shadow has no offset and uses the fill color. Its blur radius is a percentage of
            // w.
            shadowPaint.setShadowLayer(blur / 100.0F * w, 0, 0, color);
        }
        shadowPaint.setColor(color);
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void draw(Canvas c) {
        // Avoid drawing when the overlay is hidden or not active.
        if (!isActive() || !visible) {
            return;
        }
        float x = position[0];
        float y = position[1];
        float offX = offset[0];
        // Keeps the second point from going above the canvas top.
        float offY = Math.max(0, offset[1]);
        // Build the path from both points and the radius.
        Path p = shadowPath.build(x, y, shadowRadius, offX, offY, shadowRadius);
        // Render it using the configured paint (color + blur).
        c.drawPath(p, shadowPaint);
    }
}
