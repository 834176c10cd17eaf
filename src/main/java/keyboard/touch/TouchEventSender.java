/*
 * Holds a current key, a two-int coordinate buffer and a pointer count. Its static dispatchTouch
 * sends a synthetic single-pointer MotionEvent to a KeyboardService together with a KeyDetector.
 */
package keyboard.touch;

import android.view.MotionEvent;

import app.keyboard.attrs.KeyboardKey;

public final class TouchEventSender {
    public KeyboardKey currentKey;
    public final int[] coords;
    public int pointerCount = 1;

    public TouchEventSender() {
        super();
        coords = new int[2];
    }

    public static void dispatchTouch(int action, float x, float y, long downTime, long time,
            final KeyboardService target, KeyDetector keyDetector) {
        // The event is built with meta state 0 from the given down time, event time, action and
        // position.
        final MotionEvent me = MotionEvent.obtain(downTime, time, action, x, y, 0);
        try {
            target.x(me, keyDetector);
        } finally {
            me.recycle();
        }
    }
}
