package app.accessibility;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;

import app.keyboard.attrs.KeyboardKey;

import suggest.Keyboard;

import keyboard.touch.KeyDetector;

/**
 * An accessibility delegate that provides touch exploration of a keyboard view's keys as a
 * virtual view hierarchy.
 */
public class HoverExplorer<KV extends MainKeyboardView2> extends androidx.core.view.AccessibilityDelegateCompat {
    public final KV view;

    public KeyHoverHelper<KV> helper;
    public Keyboard keyboard;

    public KeyboardKey hoveredKey;
    public final KeyDetector touchSender;

    /**
     * Constructs a touch exploration helper for the specified view.
     *
     * @param view The view whose virtual view hierarchy you want to provide accessibility into.
     */
    public HoverExplorer(KV view, KeyDetector touchSender) {
        super();
        this.view = view;
        this.touchSender = touchSender;
        ViewCompat.setAccessibilityDelegate(view, this);
    }

    /**
     * The helper is created lazily and reused, so the focus ids it holds survive between calls.
     */
    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        if (helper == null) {
            helper = new KeyHoverHelper<>(this.view, this);
        }
        return helper;
    }

    /**
     * Uses the acting pointer, truncated to int. pickKey can return null where no key is hit.
     */
    public final KeyboardKey getHoveredKey(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int x = (int) event.getX(pointerIndex);
        int y = (int) event.getY(pointerIndex);
        return touchSender.pickKey(x, y);
    }

    public void handleHoverEnter(MotionEvent event) {
        KeyboardKey key = this.getHoveredKey(event);
        if (key != null) {
            enterKey(key);
        }
        // Stored even when null, so later move and exit events compare against the current key.
        hoveredKey = key;
    }

    /**
     * Order: mark the key hovered and redraw it, then send hover events, then take accessibility
     * focus. Hover events go out only for keys found in the keyboard's list.
     */
    public void enterKey(KeyboardKey key) {
        key.hovered = true;
        view.invalidateKey(key);
        if (helper == null) {
            helper = new KeyHoverHelper<>(view, this);
        }

        KeyHoverHelper<KV> helper = this.helper;
        final int viewId = helper.indexOfKey(key);
        if (viewId != -1) {
            helper.hoverFocusId = viewId;
            helper.sendEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, key);
            helper.sendEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER, key);
        }

        helper.handleAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, key);
    }

    public final void dispatchHoverEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_HOVER_ENTER:
                handleHoverEnter(event);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                handleHoverMove(event);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                handleHoverExit(event);
                break;
            // Any other hover action is only logged.
            default:
                Object[] args = {event};
                timber.log.Timber.i("Unknown hover event: %s", args);
        }
    }

    /**
     * Handles hover exit events from the container.
     *
     * @param event The hover event to handle.
     */
    public void handleHoverExit(MotionEvent event) {
        // Try exiting the most recently hovered key.
        KeyboardKey key = hoveredKey;
        if (key != null) {
            exitKey(key);
        }

        // Try tapping any key at the exit location.
        key = getHoveredKey(event);
        if (key != null) {
            tapKey(key);
            exitKey(key);
        }

        hoveredKey = null;
    }

    public void exitKey(KeyboardKey key) {
        key.hovered = false;
        key.longPressActive = false;
        view.invalidateKey(key);
        if (helper == null) {
            helper = new KeyHoverHelper<>(view, this);
        }
        KeyHoverHelper<KV> helper = this.helper;
        // MAX_VALUE means no hovered item.
        helper.hoverFocusId = Integer.MAX_VALUE;
        helper.sendEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, key);
        helper.sendEvent(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT, key);
    }

    public void handleHoverMove(MotionEvent event) {
        KeyboardKey previousKey = hoveredKey;

        KeyboardKey newKey = getHoveredKey(event);
        // Identity check: moving within one key sends no events.
        if (newKey != previousKey) {
            // Left a key.
            if (previousKey != null) {
                exitKey(previousKey);
            }

            // Entered a key.
            if (newKey != null) {
                enterKey(newKey);
            }
        }

        hoveredKey = newKey;
    }

    /**
     * Simulates a tap at the center of the key.
     */
    public void tapKey(KeyboardKey key) {
        // Perform actual accessibility action.
        sendTouchEvent(MotionEvent.ACTION_DOWN, key);
        sendTouchEvent(MotionEvent.ACTION_UP, key);
    }

    /**
     * Callback for when a key is about to be activated.
     */
    public void onKeyActivated(KeyboardKey key) {
        // Do nothing.
    }

    /**
     * Utility for announcing a message to the user.
     *
     * @param message The message to announce to the user.
     */
    public final void announce(String message) {
        final AccessibilityEvent event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT);
        view.onInitializeAccessibilityEvent(event);
        event.getText().add(message);
        event.setContentDescription(null);

        final ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(view, event);
        }
    }

    /**
     * Utility for announcing a string resource to the user.
     *
     * @param resId The string resource to announce to the user.
     */
    public final void announceResource(int resId) {
        // 0 is never a valid resource id, so nothing is announced.
        if (resId == 0) {
            return;
        }

        final String text = view.getContext().getString(resId);
        announce(text);
    }

    public final void sendTouchEvent(int action, KeyboardKey key) {
        Rect bounds = key.bounds;
        int x = bounds.centerX();
        int y = bounds.centerY();
        // Down time and event time are both now, with no meta state. The event is recycled once
        // the view has handled it.
        final long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(touch);
        touch.recycle();
    }
}
