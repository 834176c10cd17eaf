/*
 * Draws a filled rounded bubble with a small downward arrow, under the child views.
 * setArrowWindowCenterX stores the arrow's centre in window coordinates and requests a redraw;
 * onDraw converts it to view coordinates with the view's current window position on every draw.
 */
package com.ixtebex.solnonor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The guide-video tooltip above the top bar: a bubble whose arrow points at the guide-video icon.
 * The arrow's centre is given in window coordinates and drawn relative to this view.
 */
public final class SolnoNorTooltipView extends FrameLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrow = new Path();
    /**
     * Any negative value, as the default -1, centres the arrow in the view's width.
     */
    public float arrowWindowCenterX = -1f;

    public SolnoNorTooltipView(Context context) {
        this(context, null);
    }

    public SolnoNorTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the bubble is never drawn.
        setWillNotDraw(false);
        paint.setColor(0xFF2D6CDF);
    }

    public final void setArrowWindowCenterX(float windowCenterX) {
        arrowWindowCenterX = windowCenterX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bottom 8 dp hold the arrow: at density 2 and height 60 px, size is 16, the bubble
        // covers 0 to 44 and the tip sits at 60.
        float size = 8 * getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        getLocationInWindow(location);
        // Example: the view's left edge at window x 100 and a centre of 160 put the arrow at x 60.
        float x = arrowWindowCenterX < 0 ? getWidth() / 2f : arrowWindowCenterX - location[0];
        canvas.drawRoundRect(0, 0, getWidth(), getHeight() - size, size, size, paint);
        arrow.reset();
        arrow.moveTo(x - size, getHeight() - size);
        arrow.lineTo(x, getHeight());
        arrow.lineTo(x + size, getHeight() - size);
        arrow.close();
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}
