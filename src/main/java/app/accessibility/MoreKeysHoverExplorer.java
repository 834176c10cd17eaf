/*
 * Provides touch exploration for the more-keys popup. On top of the base hover focus handling, it
 * forwards hover enter, move and exit to the popup view as pointer down, move and release, so
 * lifting inside the popup selects the key under it. The pointer id and coordinates come from each
 * event's action index.
 */
package app.accessibility;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.ixtebex.keyboard.layout.morekey.MoreKeysKeyDetector;
import com.ixtebex.keyboard.layout.morekey.MoreKeysKeyboardView;

import app.keyboard.attrs.KeyboardKey;

import keyboard.touch.KeyboardService;

public final class MoreKeysHoverExplorer extends HoverExplorer<MoreKeysKeyboardView> {
    /**
     * Scratch rectangle reused for the release test on each hover exit.
     */
    public final Rect keyBounds = new Rect();

    public int lastTouchX;
    public int lastTouchY;

    public MoreKeysHoverExplorer(MoreKeysKeyboardView view, MoreKeysKeyDetector keyDetector) {
        super(view, keyDetector);
    }

    @Override
    public void handleHoverEnter(MotionEvent event) {
        // Base handling runs first, so focus moves before the view's pointer state is set.
        super.handleHoverEnter(event);
        final int pointerIndex = event.getActionIndex();
        final int x = (int) event.getX(pointerIndex);
        final int y = (int) event.getY(pointerIndex);
        final int pointerId = event.getPointerId(pointerIndex);
        final long eventTime = event.getEventTime();

        view.activePointerId = pointerId;
        // Records the pointer, and the key under it, as the view's current pointer and key.
        view.currentKey = view.findKey(x, y);
    }

    @Override
    public void handleHoverExit(MotionEvent event) {
        // Try exiting the most recently hovered key.
        KeyboardKey key = hoveredKey;
        // Unlike the base explorer, exit never taps the key here; selection happens through
        // releaseAt below.
        if (key != null) {
            exitKey(key);
        }

        hoveredKey = null;

        final int pointerIndex = event.getActionIndex();
        final int x = (int) event.getX(pointerIndex);
        final int y = (int) event.getY(pointerIndex);
        final int pointerId = event.getPointerId(pointerIndex);
        final long eventTime = event.getEventTime();

        // Release only when the exit happens inside the view, excluding a one-pixel border.
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Rect bounds = keyBounds;
        bounds.set(0, 0, width, height);
        bounds.inset(1, 1);
        // The view is inset by one pixel: for a 200x100 view the test rect is (1,1,199,99), so an
        // exit at x=0 or x=199 counts as outside and only the touch is released.
        if (bounds.contains(x, y)) {
            view.releaseAt(x, y, pointerId);
            KeyboardService.releaseTouch();
            return;
        }
        // Touch tracking is released on both paths.
        KeyboardService.releaseTouch();
    }

    @Override
    public void handleHoverMove(MotionEvent event) {
        super.handleHoverMove(event);

        final int pointerIndex = event.getActionIndex();
        final int x = (int) event.getX(pointerIndex);
        final int y = (int) event.getY(pointerIndex);
        final int pointerId = event.getPointerId(pointerIndex);
        final long eventTime = event.getEventTime();

        // Moves the view's pointer after the base hover move has updated focus.
        view.moveTo(x, y, pointerId);
    }
}
