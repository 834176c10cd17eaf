/*
 * Implements PointerTimer on an Android Handler. Each request becomes a delayed Message whose what
 * is one of the MSG_ codes and whose obj is usually the KeyboardService tracker, so cancels can
 * remove messages by code and, where given, by tracker. MSG_MOVE messages reschedule themselves
 * with a growing step count while the tracker stays on the same key. The long-press codes call the
 * tracker's s(). MSG_DRAG_TRACK repeats the stroke's last point and re-arms itself every holdDelay
 * ms. The overlay codes forward to the OverlayListener taken from callbackRef.
 */
package keyboard.touch;

import android.os.Message;
import android.os.SystemClock;

import app.keyboard.attrs.KeyboardKey;
import handler.WeakHandler;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import keyboard.overlay.OverlayListener;

public final class TouchHandler extends WeakHandler<OverlayListener> implements PointerTimer {
    private static final int MSG_TYPING_TIMER = 0;
    private static final int MSG_MOVE = 1;
    private static final int MSG_LONGPRESS = 2;
    private static final int MSG_LONGPRESS_SHIFT_LOCK = 3;
    private static final int MSG_DRAG_TRACK = 5;
    private static final int MSG_OVERLAY_VIEW = 6;
    private static final int MSG_DISMISS_OVERLAY = 7;

    public final int repeatDelay;
    public final int holdDelay;

    /**
     * repeatDelay is used as the key-repeat delay, and holddelay as the drag-tracking interval.
     */
    public TouchHandler(MainKeyboardView view, int repelay, int holddelay) {
        super(view);
        this.repeatDelay = repelay;
        this.holdDelay = holddelay;
    }

    @Override
    public final void handleMessage(Message msg) {
        OverlayListener mkv = this.callbackRef.get();
        // Once the listener is gone, every message is dropped unhandled. This also ends the move
        // and drag chains, because they only reschedule while being handled.
        if (mkv == null) return;

        switch (msg.what) {
            case MSG_MOVE:
                {
                    final KeyboardService ps = (KeyboardService) msg.obj;
                    final int index = msg.arg1;
                    final int tracker = msg.arg2;
                    final KeyboardKey key = ps.n;
                    // The chain stops if ps.e is set, ps.n is null, or ps.n.y no longer matches
                    // arg1, which is the key's y captured when the message was scheduled. In that
                    // case D is set to -1.
                    if (ps.e || key == null || key.y != index) {
                        ps.D = -1;
                        break;
                    }
                    ps.D = index;
                    ps.i = false;
                    // arg2 counts the steps. The first reschedule, with repeat 1, uses I.e as its
                    // delay, and every later one uses I.f. Example: arg2 0 schedules step 1 after
                    // I.e, and handling that schedules step 2 after I.f.
                    final int repeat = tracker + 1;
                    KeyboardService.b I = KeyboardService.I;
                    final int delay = repeat == 1 ? I.e : I.f;
                    KeyboardService.M.scheduleMove(ps, repeat, delay);
                    ps.f(tracker, key);
                    ps.e(key, index, ps.o, ps.p, SystemClock.uptimeMillis(), true);
                    break;
                }
            case MSG_LONGPRESS_SHIFT_LOCK:
            case MSG_LONGPRESS:
                {
                    // Both long-press codes are cleared for all trackers before s() runs, so other
                    // queued long presses never fire after this one.
                    removeMessages(MSG_LONGPRESS);
                    removeMessages(MSG_LONGPRESS_SHIFT_LOCK);
                    final KeyboardService ps = (KeyboardService) msg.obj;
                    ps.s();
                    break;
                }
            case MSG_DRAG_TRACK:
                {
                    final KeyboardService ps = (KeyboardService) msg.obj;
                    final long now = SystemClock.uptimeMillis();
                    GestureTracker gestureTracker = ps.c;
                    GestureStroke stroke = gestureTracker.stroke;
                    // elapsed is measured from the class-wide GestureTracker.firstDownTime and
                    // truncated to int.
                    final int elapsed = (int) (now - GestureTracker.firstDownTime);
                    final int lastIndex = stroke.size() - 1;
                    // Repeat the last point of the stroke at the current time.
                    if (lastIndex >= 0) {
                        final int lastX = stroke.xAt(lastIndex);
                        final int lastY = stroke.yAt(lastIndex);
                        stroke.addPoint(lastX, lastY, elapsed);
                        stroke.addDrawingPoint(lastX, lastY, elapsed);
                    }
                    // The tracker is updated even when the stroke is empty, and then the next tick
                    // is queued after holdDelay, until it is cancelled.
                    gestureTracker.update(now, ps);
                    scheduleDragTracking(ps);
                    break;
                }
            case MSG_OVERLAY_VIEW:
                {
                    final KeyboardKey key = (KeyboardKey) msg.obj;
                    mkv.onMoreKeysShown(key, false);
                    break;
                }
            case MSG_DISMISS_OVERLAY:
                {
                    mkv.onDismiss();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void scheduleKeyRepeat(KeyboardKey key) {
        // Keys for which KeyboardKey.q(key.y) or key.d() holds return early and leave any pending
        // timer untouched.
        if (KeyboardKey.q(key.y) || key.d()) return;

        // The pending timer is cleared before the listener check, so at most one MSG_TYPING_TIMER
        // is ever queued.
        removeMessages(MSG_TYPING_TIMER);
        final OverlayListener listener = callbackRef.get();
        if (listener == null) return;

        final int index = key.y;
        // Space (32) and enter (10) do not start the timer.
        if (index != 32 && index != 10) {
            // The timer fires repeatDelay ms later.
            sendMessageDelayed(obtainMessage(MSG_TYPING_TIMER), this.repeatDelay);
        }
    }

    @Override
    public final void cancelKeyRepeat() {
        removeMessages(MSG_TYPING_TIMER);
    }

    @Override
    public final boolean hasPendingKeyRepeat() {
        return hasMessages(MSG_TYPING_TIMER);
    }

    @Override
    public final void scheduleLongPress(final KeyboardService ps, int delay) {
        KeyboardKey key = ps.n;
        if (key == null) return;

        // key.y of -1 selects MSG_LONGPRESS_SHIFT_LOCK and anything else MSG_LONGPRESS.
        // handleMessage treats both the same way.
        sendMessageDelayed(
                obtainMessage(key.y == -1 ? MSG_LONGPRESS_SHIFT_LOCK : MSG_LONGPRESS, ps),
                delay);
    }

    /**
     * Only this tracker's long presses are removed. Those of other trackers stay queued.
     */
    @Override
    public final void cancelLongPress(KeyboardService ps) {
        removeMessages(MSG_LONGPRESS, ps);
        removeMessages(MSG_LONGPRESS_SHIFT_LOCK, ps);
    }

    @Override
    public final void scheduleMove(KeyboardService ps, int i, int key) {
        KeyboardKey keyboardKey = ps.n;
        // Nothing is sent when the tracker holds no key or the delay is 0. arg1 carries the key's
        // y so handleMessage can tell whether the tracker left the key.
        if (keyboardKey != null && key != 0) {
            sendMessageDelayed(obtainMessage(MSG_MOVE, keyboardKey.y, i, ps), key);
        }
    }

    @Override
    public final void cancelPointer(KeyboardService ps) {
        // This tracker's move chain and long presses are removed. Its drag tracking stays queued.
        removeMessages(MSG_MOVE, ps);
        cancelLongPress(ps);
    }

    @Override
    public final void scheduleDragTracking(final KeyboardService ps) {
        final int interval = this.holdDelay;
        // A holdDelay of 0 or less disables drag tracking. Otherwise this tracker's earlier tick
        // is replaced, so each tracker has at most one tick queued.
        if (interval <= 0) return;
        removeMessages(MSG_DRAG_TRACK, ps);
        sendMessageDelayed(obtainMessage(MSG_DRAG_TRACK, ps), interval);
    }

    @Override
    public final void cancelAllDragTracking() {
        removeMessages(MSG_DRAG_TRACK);
    }

    @Override
    public final void cancelDragTracking(final KeyboardService ps) {
        removeMessages(MSG_DRAG_TRACK, ps);
    }
}
