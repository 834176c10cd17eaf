package keyboard.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.core.ImeService;
import app.keyboard.attrs.KeyboardKey;
import app.pager.MediaPager;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;
import keyboard.overlay.OverlayListener;

import java.util.ArrayList;

/**
 * Follows one finger on the keyboard: which key it pressed, where it is, and what happens when it
 * lifts. A tap sends the key's code to the service when the finger goes up; holding a key repeats
 * it (delete) or opens its more keys; the trackers live one per pointer id.
 */
public final class KeyboardService implements PointerList.Pointer {

    /** Timing of key repeat, in milliseconds. */
    public static final class b {
        /** Delay before the first repeat. */
        public final int e;
        /** Delay between later repeats. */
        public final int f;

        public b(int firstRepeatDelay, int repeatInterval) {
            this.e = firstRepeatDelay;
            this.f = repeatInterval;
        }
    }

    public static b I = new b(400, 50);

    /** Timers of the keyboard view; a no-op until a view is attached. */
    public static PointerTimer M = PointerTimer.NO_OP;

    /** Current keyboard settings, which the gesture code reads too. */
    public static KeyboardSettings settings;

    /** The service that receives the key codes. */
    public static ImeService service;

    /** The keyboard view that shows key presses and more keys. */
    public static OverlayListener overlay = OverlayListener.EMPTY;

    private static final ArrayList<KeyboardService> trackers = new ArrayList<>();

    public final int pointerId;

    /** The gesture stroke of this finger. */
    public final GestureTracker c = new GestureTracker();

    /** The view the repeat runnables post to. */
    public View y;

    /** Key under the finger, or null. */
    public KeyboardKey n;

    /** Last position of the finger. */
    public int o;
    public int p;

    /** Code of the key that is repeating, -1 when none. */
    public int D = -1;

    /** True once the finger's key was taken over (more keys shown, or the touch was cancelled). */
    public boolean e;

    /** True while the key was pressed but not yet sent. */
    public boolean i;

    /** True when the last touch landed on a key. */
    public boolean hasKey;

    private KeyDetector keyDetector;

    private KeyboardService(int pointerId) {
        this.pointerId = pointerId;
    }

    /** The tracker of the pointer id, created on first use. */
    public static KeyboardService forPointer(int id) {
        synchronized (trackers) {
            while (trackers.size() <= id) {
                trackers.add(new KeyboardService(trackers.size()));
            }
            return trackers.get(id);
        }
    }

    /** Drops every finger without sending its key (the keyboard is going away). */
    public static void releaseTouch() {
        synchronized (trackers) {
            for (KeyboardService tracker : trackers) {
                tracker.reset();
            }
        }
    }

    /**
     * The keyboard changed under the fingers (shift, auto-capital, symbols): a finger holding a key it has
     * not sent yet holds the new keyboard's key at its place, as a slide onto it does; a held delete goes on
     * repeating on the new keyboard's delete there; the others are dropped.
     */
    public static void keyboardChanged() {
        synchronized (trackers) {
            for (KeyboardService tracker : trackers) {
                KeyboardKey at = tracker.D != -5 || tracker.keyDetector == null ? null
                        : tracker.keyDetector.findNearestKey(tracker.o, tracker.p);
                if (at != null && at.code == -5) {
                    tracker.n = tracker.downKey = at;
                    overlay.onKeyPressed(tracker, false);
                    continue;
                }
                if (tracker.n == null || !tracker.i || tracker.e || tracker.keyDetector == null) {
                    tracker.reset();
                    continue;
                }
                // The same place is no letter crossed, and a press still on its first key stays on it.
                int crossed = tracker.lettersCrossed;
                boolean onDownKey = tracker.n == tracker.downKey;
                tracker.onMove(tracker.o, tracker.p);
                tracker.lettersCrossed = crossed;
                tracker.downKey = onDownKey ? tracker.n : tracker.downKey;
            }
        }
    }

    /** Handles one touch event of this pointer. */
    public void processTouch(MotionEvent event, KeyDetector detector) {
        x(event, detector);
    }

    /** Handles one touch event of this pointer. */
    public void x(MotionEvent event, KeyDetector detector) {
        keyDetector = detector;
        int index = event.findPointerIndex(pointerId);
        if (index < 0) {
            index = 0;
        }
        int px = (int) event.getX(index);
        int py = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onDown(px, py);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(px, py);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onUp(px, py);
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTouch();
                break;
            default:
                break;
        }
    }

    private int lettersCrossed;

    /**
     * Where the press reached its key, moved along by the cursor's steps while a slide on space moves
     * the cursor.
     */
    private int trackX;
    private boolean tracking;

    /** The key the press went down on: only there may a slide on space or delete take it over. */
    private KeyboardKey downKey;

    /** The delete key's area while the media panel's swipe-on-delete handler has this finger, else null. */
    private View deleteKey;

    private void onDown(int px, int py) {
        // A key still held here lost its lift: it goes, with its bubble, before the new press.
        reset();
        c.stroke.reset();
        c.stroke.addPoint(px, py, 0);
        lettersCrossed = 0;
        o = px;
        p = py;
        e = false;
        trackX = px;
        tracking = false;
        n = keyDetector == null ? null : keyDetector.findNearestKey(px, py);
        downKey = n;
        hasKey = n != null;
        if (n == null) {
            return;
        }
        i = true;
        if (service != null) {
            service.onProgressChanged(n.code, true, 0);
        }
        overlay.onKeyPressed(this, false);
        if (n.code == -5) {
            D = n.code;
            M.scheduleMove(this, 0, I.e);
        } else if (n.isLongPressable() || n.code == 32 || n.code == -16) {
            M.scheduleLongPress(this, SettingsStore.INSTANCE.keyboardSettings.longPressTimeout);
        }
    }

    private void onMove(int px, int py) {
        c.stroke.addPoint(px, py, 0);
        o = px;
        p = py;
        KeyboardSettings keys = SettingsStore.INSTANCE.keyboardSettings;
        // A slide along space (pref_space_track_pad) or delete (pref_delete_swipe) that went down on that key
        // takes it over: no space, delete, repeat or long press follows.
        if (!e && n != null && n == downKey && Math.abs(px - trackX) >= MediaPager.STEP_PX
                && (n.code == 32 && keys.spaceTrackPadEnabled || n.code == -5 && keys.deleteSwipeEnabled)) {
            M.cancelPointer(this);
            e = true;
            D = -1;
            tracking = n.code == 32;
            if (!tracking) {
                deleteKey = new View(y.getContext());
                deleteKey.layout(0, 0, n.width, n.height);
                deleteSwipe(MotionEvent.ACTION_DOWN, trackX, py);
            }
        }
        if (deleteKey != null) {
            deleteSwipe(MotionEvent.ACTION_MOVE, px, py);
            return;
        }
        if (tracking) {
            // Along the bar the cursor moves a character a step; held past an end of the bar it keeps
            // moving (RepeatRunnable, while D is 32).
            boolean past = px < n.x || px >= n.x + n.width;
            if (past && D != 32) {
                D = 32;
                new RepeatRunnable(this, px < n.x, I.f).run();
            }
            D = past ? 32 : -1;
            while (!past && Math.abs(px - trackX) >= MediaPager.STEP_PX) {
                int direction = Integer.signum(px - trackX);
                m(direction, I.f);
                trackX += direction * MediaPager.STEP_PX;
            }
            return;
        }
        if (e || keyDetector == null) {
            return;
        }
        KeyboardKey key = keyDetector.findNearestKey(px, py);
        if (key != n) {
            // Sliding to another key moves the press there.
            M.cancelPointer(this);
            if (n != null) {
                overlay.onKeyReleased(this);
            }
            n = key;
            D = -1;
            trackX = px;
            if (key != null && Character.isLetter(key.code)) {
                lettersCrossed++;
            }
            if (key != null) {
                overlay.onKeyPressed(this, false);
                if (key.isLongPressable()) {
                    M.scheduleLongPress(this, SettingsStore.INSTANCE.keyboardSettings.longPressTimeout);
                }
            }
        }
    }

    private void onUp(int px, int py) {
        o = px;
        p = py;
        c.stroke.addPoint(px, py, 0);
        if (deleteKey != null) {
            deleteSwipe(MotionEvent.ACTION_UP, px, py);
            deleteKey = null;
        }
        if (!e && lettersCrossed >= 2 && service != null && service.settings.keyboardSettings.gestureInputEnabled) {
            syledex.GestureDecoder.GesturePath path = new syledex.GestureDecoder.GesturePath();
            for (int k = 0; k < c.stroke.size(); k++) {
                // Only the points over letter keys: a run along space or onto delete is no part of the word.
                KeyboardKey at = keyDetector.findNearestKey(c.stroke.xAt(k), c.stroke.yAt(k));
                if (at == null || Character.isLetter(at.code)) {
                    path.addPoint(c.stroke.xAt(k), c.stroke.yAt(k));
                }
            }
            if (syledex.SyleDexWords.typeStroke(service, path)) {
                M.cancelPointer(this);
                if (n != null) {
                    overlay.onKeyReleased(this);
                }
                n = null;
                D = -1;
                i = false;
                return;
            }
            // A stroke with no word sends the key it was lifted on only when that is a letter.
            if (n != null && !Character.isLetter(n.code)) {
                e = true;
            }
        }
        M.cancelPointer(this);
        KeyboardKey key = n;
        boolean repeated = D != -1 && !i;
        if (key != null) {
            overlay.onKeyReleased(this);
        }
        if (!e && key != null && !repeated) {
            e(key, key.code, px, py, android.os.SystemClock.uptimeMillis(), false);
        }
        if (service != null && key != null) {
            service.onStateChanged(key.code, false);
        }
        n = null;
        D = -1;
        i = false;
    }

    /**
     * Hands the finger to the media panel's swipe-on-delete handler, as on its own delete key (in the
     * key's coordinates).
     */
    private void deleteSwipe(int action, int px, int py) {
        service.mKeyboardSwitcher.mediaPanelHolder.stateStore.onTouch(deleteKey,
                MotionEvent.obtain(0, 0, action, px - n.x, py - n.keyY, 0));
    }

    /** Finishes the touch: the key under the finger is sent as if it went up there. */
    public void finishTouch() {
        onUp(o, p);
    }

    /** A repeat of the held key: plays its feedback again. */
    public void f(int repeatCount, KeyboardKey key) {
        if (service != null) {
            service.onProgressChanged(key.code, true, repeatCount + 1);
        }
    }

    /** Sends the key's text or code to the service. */
    public void e(KeyboardKey key, int code, int px, int py, long eventTime, boolean isRepeat) {
        i = false;
        if (service == null) {
            return;
        }
        String text = key.getOutputText();
        if (text != null) {
            service.inputLogic.commitTypedText(text);
            return;
        }
        service.onCodeInput(code, px, py, isRepeat ? 1 : 0);
    }

    /** Moves the cursor one step (-1 left, 1 right), as space-bar dragging does. */
    public void m(int direction, int interval) {
        if (service == null || service.getCurrentInputConnection() == null) {
            return;
        }
        int keyCode = direction < 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        service.sendDownUpKeyEvents(keyCode);
    }

    /** Long press: opens the more keys of the held key; on space it asks for the keyboard picker (-6). */
    public void s() {
        KeyboardKey key = n;
        if (key != null && key.code == 32 && service != null) {
            M.cancelPointer(this);
            e = true;
            service.onCodeInput(-6, o, p, 0);
            return;
        }
        // On the language key (-16) it opens the input-mode chooser above the key (its tap toggles two modes).
        if (key != null && key.code == -16 && service != null) {
            M.cancelPointer(this);
            e = true;
            service.inputSyreDor.show();
            return;
        }
        if (key == null || !key.isLongPressable()) {
            return;
        }
        M.cancelPointer(this);
        e = true;
        overlay.onMoreKeysShown(key, false);
    }

    @Override
    public boolean isActive() {
        return n != null;
    }

    @Override
    public boolean isDragging() {
        return D != -1;
    }

    @Override
    public void release(long up) {
        onUp(o, p);
    }

    @Override
    public void reset() {
        M.cancelPointer(this);
        if (deleteKey != null) {
            deleteSwipe(MotionEvent.ACTION_CANCEL, o, p);
            deleteKey = null;
        }
        tracking = false;
        if (n != null) {
            overlay.onKeyReleased(this);
        }
        n = null;
        D = -1;
        e = false;
        i = false;
        hasKey = false;
    }

    @Override
    public String toString() {
        return "KeyboardService[" + pointerId + " " + n + "]";
    }
}
