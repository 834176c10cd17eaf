/*
 * Adds hover long press to the main keyboard's touch exploration. Entering a long-pressable key
 * schedules a DELAYED_PRESS on a HoverDelayHandler, and when it fires, onKeyActivated feeds a
 * synthetic down event to pointer 0's touch tracker. If the tracker then holds a key, that key's
 * bounds go into longPressBounds. Those bounds block re-entering that key and swallow the next tap
 * inside it, so lifting after a long press does not also type the key. Exiting a key cancels any
 * pending press.
 */
package app.accessibility;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.MotionEvent;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.keyboard.attrs.KeyboardKey;

import keyboard.touch.KeyDetector;
import keyboard.touch.KeyboardService;

/** A view hover listener that provides accessibility support for {@link MainKeyboardView}. */
public final class MainKeyboardHoverExplorer extends HoverExplorer<MainKeyboardView> {
    /**
     * Static table from small integer indexes to string resources, filled once when the class
     * loads.
     */
    public static final SparseIntArray keyDescriptionIds = new SparseIntArray();
    public final HoverDelayHandler longPressHandler;
    public final Context context;
    /**
     * Bounds of the key whose long press last started; empty when there is none.
     */
    public final Rect longPressBounds = new Rect();
    public int pendingKeyIndex = -1;

    public MainKeyboardHoverExplorer(MainKeyboardView view, KeyDetector touchSender) {
        super(view, touchSender);
        longPressHandler = new HoverDelayHandler(this, view.getContext());
        this.context = view.getContext();
    }

    static {
        keyDescriptionIds.put(6, 2132083031);
        keyDescriptionIds.put(8, 2132083032);
        keyDescriptionIds.put(2, 2132083033);
        keyDescriptionIds.put(3, 2132083034);
        keyDescriptionIds.put(5, 2132083035);
        keyDescriptionIds.put(4, 2132083036);
        keyDescriptionIds.put(0, 2132083037);
        keyDescriptionIds.put(7, 2132083038);
        keyDescriptionIds.put(1, 2132083039);
    }

    @Override
    public void enterKey(KeyboardKey key) {
        // Any press still pending for the previous key is cancelled before deciding.
        longPressHandler.removeMessages(HoverDelayHandler.DELAYED_PRESS);
        // Hovering back onto the long-pressed key does nothing, so its long press is neither
        // restarted nor re-announced. Hovering any other key clears the bounds first.
        if (!longPressBounds.contains(key.bounds.centerX(), key.bounds.centerY())) {
            longPressBounds.setEmpty();
            super.enterKey(key);
            if (key.isLongPressable()) {
                final HoverDelayHandler delayHandler = longPressHandler;
                delayHandler.removeMessages(HoverDelayHandler.DELAYED_PRESS);
                // The message carries the key, which HoverDelayHandler passes back to
                // onKeyActivated after delayMillis.
                delayHandler.sendMessageDelayed(
                        delayHandler.obtainMessage(HoverDelayHandler.DELAYED_PRESS, key),
                        delayHandler.delayMillis);
            }
        }
    }

    @Override
    public void exitKey(KeyboardKey key) {
        final int x = key.bounds.centerX();
        final int y = key.bounds.centerY();
        longPressHandler.removeMessages(HoverDelayHandler.DELAYED_PRESS);
        super.exitKey(key);
    }

    /** Simulates a tap at the center of the key, unless it lies within the last long-pressed key. */
    @Override
    public void tapKey(KeyboardKey key) {
        final int x = key.bounds.centerX();
        final int y = key.bounds.centerY();
        // A tap inside the long-pressed key is swallowed once: the bounds are cleared and no
        // events are sent.
        if (longPressBounds.contains(x, y)) {
            longPressBounds.setEmpty();
            return;
        }

        // Perform actual accessibility action.
        sendTouchEvent(MotionEvent.ACTION_DOWN, key);
        sendTouchEvent(MotionEvent.ACTION_UP, key);
    }

    /**
     * Callback for when a MainKeyboardView key gets activated and enters long-press tracking.
     */
    @Override
    public void onKeyActivated(KeyboardKey key) {
        KeyboardService touch = KeyboardService.forPointer(0);
        final long time = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
                key.bounds.centerX(), key.bounds.centerY(), 0);
        // Only a down event is sent; finishTouch then ends the tracking for this pointer.
        touch.processTouch(event, touchSender);
        event.recycle();

        touch.finishTouch();

        // If the tracker did not pick up a key, no later tap is suppressed.
        if (!touch.hasKey) {
            longPressBounds.setEmpty();
            return;
        }
        longPressBounds.set(key.bounds);

        // When this flag bit is set, the name of the key's first item-group code is announced, if
        // KeyDescriptions has one.
        if ((key.flags & 0x10000000) != 0) {
            int code = key.itemGroups[0].code;
            final String description =
                    KeyDescriptions.instance.getKeyDescription(view.getContext(), code);
            if (description != null) {
                // Announce the newly activated long-press.
                announce(description);
            }
        }
    }
}
