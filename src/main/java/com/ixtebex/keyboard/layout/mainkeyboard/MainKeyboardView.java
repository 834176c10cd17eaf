package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.ixtebex.keyboard.layout.morekey.MoreKeysKeyboardView;
import com.ixtebex.keyboard.layout.morekey.MoreKeysPanel;

import app.keyboard.attrs.KeyboardKey;
import keyboard.overlay.OverlayListener;
import keyboard.touch.KeyDetector;
import keyboard.touch.KeyboardService;
import keyboard.touch.TouchHandler;
import suggest.Keyboard;

/**
 * The main keyboard: it draws the keys (see MainKeyboardView2) and hands every touch to the
 * tracker of its pointer, which finds the key and sends its code. A long press shows the key's
 * more keys in a panel above it.
 */
public class MainKeyboardView extends MainKeyboardView2 implements OverlayListener {

    public final KeyDetector keyDetector = new KeyDetector();

    public final TouchHandler timer;

    /** The more-keys panel that shows, or null. */
    public MoreKeysPanel moreKeysPanel;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new TouchHandler(this, 400, 50);
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        super.setKeyboard(keyboard);
        keyDetector.grid = keyboard;
        KeyboardService.releaseTouch();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KeyboardService.M = timer;
        KeyboardService.overlay = this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard == null) {
            return false;
        }
        KeyboardService.M = timer;
        KeyboardService.overlay = this;
        int index = event.getActionIndex();
        KeyboardService tracker = KeyboardService.forPointer(event.getPointerId(index));
        tracker.y = this;
        tracker.processTouch(event, keyDetector);
        return true;
    }

    @Override
    public void onKeyPressed(KeyboardService listener, boolean isLongPress) {
        pressedKey = listener.n;
        invalidateKey(listener.n);
    }

    @Override
    public void onKeyReleased(KeyboardService listener) {
        KeyboardKey key = pressedKey;
        pressedKey = null;
        invalidateKey(key);
    }

    @Override
    public void onMoreKeysShown(KeyboardKey parent, boolean showFocused) {
        dismissMoreKeysPanel();
        moreKeysPanel = createMoreKeysPanel(parent, KeyboardService.forPointer(0));
        if (moreKeysPanel != null) {
            moreKeysPanel.showMoreKeysPanel(this, parent);
        }
    }

    @Override
    public void onMoreKeysDismissed(KeyboardKey previousKey, boolean hadFocused) {
        moreKeysPanel = null;
        invalidateKey(previousKey);
    }

    @Override
    public void onDismiss() {
        dismissMoreKeysPanel();
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public MoreKeysPanel createMoreKeysPanel(KeyboardKey parent, KeyboardService listener) {
        if (parent.itemGroups == null || parent.itemGroups.length == 0) {
            return null;
        }
        return new MoreKeysKeyboardView(getContext(), null);
    }

    /** Closes the more-keys panel if one shows. */
    public void dismissMoreKeysPanel() {
        MoreKeysPanel panel = moreKeysPanel;
        if (panel != null) {
            panel.dismissMoreKeysPanel();
            moreKeysPanel = null;
        }
    }
}
