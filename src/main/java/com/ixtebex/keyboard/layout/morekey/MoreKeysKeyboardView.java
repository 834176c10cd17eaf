package com.ixtebex.keyboard.layout.morekey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.keyboard.attrs.KeyboardKey;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import keyboard.touch.KeyboardService;
import suggest.Keyboard;

import java.util.ArrayList;

/**
 * The more keys of one key, drawn in one row above it. The finger that opened the panel picks
 * a key by sliding over it (moveTo) and sends it by lifting (releaseAt).
 */
public final class MoreKeysKeyboardView extends MainKeyboardView2 implements MoreKeysPanel {

    public final MoreKeysKeyDetector keyDetector = new MoreKeysKeyDetector();

    /** Pointer that opened the panel, -1 when none. */
    public int activePointerId = -1;

    /** Key under the finger, or null. */
    public KeyboardKey currentKey;

    private PopupWindow popup;

    public MoreKeysKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showMoreKeysPanel(MainKeyboardView parentView, KeyboardKey parentKey) {
        KeyboardKey[] moreKeys = parentKey.itemGroups;
        int keyWidth = parentKey.width;
        int keyHeight = parentKey.height;
        // A key that shows its symbol keeps it (the first more key) over the finger: where the screen ends,
        // its keys run leftward.
        boolean leftward = (parentKey.flags & KeyboardKey.FLAG_HINT) != 0
                && parentKey.x + keyWidth * moreKeys.length > parentView.getWidth();
        ArrayList<KeyboardKey> keys = new ArrayList<>();
        for (int i = 0; i < moreKeys.length; i++) {
            KeyboardKey spec = moreKeys[i];
            keys.add(new KeyboardKey(spec.code, spec.label, spec.getOutputText(), spec.flags, null,
                    (leftward ? moreKeys.length - 1 - i : i) * keyWidth, 0, keyWidth, keyHeight, 0, 0, 0, i, i,
                    -1, false, false));
        }
        int width = keyWidth * keys.size();
        Keyboard keyboard = new Keyboard(parentView.getKeyboard() == null ? null : parentView.getKeyboard().id,
                keys, width, keyHeight, keyWidth / 2, Math.max(1, keys.size()), 1);
        setKeyboard(keyboard);
        keyDetector.grid = keyboard;
        popup = new PopupWindow(this, width, keyHeight);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setClippingEnabled(false);
        int x = Math.max(0, leftward ? parentKey.x + keyWidth - width
                : Math.min(parentKey.x, parentView.getWidth() - width));
        originX = x;
        originY = parentKey.keyY - keyHeight;
        if (parentView.getWindowToken() != null) {
            int[] location = new int[2];
            parentView.getLocationInWindow(location);
            popup.showAtLocation(parentView, 0, location[0] + x, location[1] + parentKey.keyY - keyHeight);
        }
    }

    @Override
    public void dismissMoreKeysPanel() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        activePointerId = -1;
        currentKey = null;
    }

    /** The key at the point, or null. */
    public KeyboardKey findKey(int x, int y) {
        return keyDetector.pickKey(x, y);
    }

    /** The finger moved to the point: the key there becomes current. */
    public void moveTo(int x, int y, int pointerId) {
        if (pointerId != activePointerId) {
            return;
        }
        KeyboardKey key = findKey(x, y);
        if (key != currentKey) {
            KeyboardKey old = currentKey;
            currentKey = key;
            pressedKey = key;
            invalidateKey(old);
            invalidateKey(key);
        }
    }

    /** The finger went up at the point: sends the key there and closes the panel. */
    public void releaseAt(int x, int y, int pointerId) {
        if (pointerId != activePointerId) {
            return;
        }
        KeyboardKey key = findKey(x, y);
        if (key != null && KeyboardService.service != null) {
            String text = key.getOutputText();
            if (text != null) {
                KeyboardService.service.inputLogic.commitTypedText(text);
            } else {
                KeyboardService.service.onCodeInput(key.code, -1, -1, 0);
            }
        }
        dismissMoreKeysPanel();
    }

    /** Where the panel sits in the keyboard view that opened it. */
    private int originX;
    private int originY;

    /**
     * An event of the finger that opened the panel, which the keyboard view under it still gets:
     * moved into the panel's coordinates, it slides over the keys and sends one when lifted.
     */
    public void onParentTouch(MotionEvent event) {
        // A closed panel (its finger lifted or the touch cancelled) takes no more events, whatever
        // the other fingers do.
        if (popup == null) {
            return;
        }
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        if (activePointerId == -1) {
            activePointerId = pointerId;
        }
        int x = (int) event.getX(index) - originX;
        int y = (int) event.getY(index) - originY;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            releaseAt(x, y, pointerId);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dismissMoreKeysPanel();
        } else {
            moveTo(x, y, pointerId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = pointerId;
                moveTo(x, y, pointerId);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(x, y, pointerId);
                break;
            case MotionEvent.ACTION_UP:
                releaseAt(x, y, pointerId);
                break;
            default:
                break;
        }
        return true;
    }
}
