package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.view.accessibility.AccessibilityManager;

import app.accessibility.MainKeyboardHoverExplorer;

import com.ixtebex.inputlayout.InputLayoutSelector;
import com.ixtebex.keyboard.layout.preview.KeyPreviewView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;

import app.core.ImeService;
import keyboard.overlay.KeyDrawContext;
import keyboard.overlay.KeyDrawParams;
import keyboard.overlay.KeyPreviewCache;
import keyboard.overlay.KeyVisualAttributes;
import keyboard.overlay.OverlayContainer;
import keyboard.overlay.PreviewStyle;

import java.util.ArrayList;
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

    /** The input-layout selector that opens over this keyboard. */
    public final InputLayoutSelector layoutSelector = new InputLayoutSelector();

    public final KeyDrawContext.DrawParams drawParams = new KeyDrawContext.DrawParams();
    public final KeyDrawParams keyDrawParams = new KeyDrawParams();
    public final KeyVisualAttributes keyVisualAttributes = new KeyVisualAttributes();
    public final Resources keyboardResources;

    /** Key previews: those showing, at most one per key, and those put by for reuse. */
    public KeyPreviewCache keyPreviewCache;

    /** The container the previews and overlays draw in. */
    public final OverlayContainer overlayContainer;

    /** Receives the codes of the keys (the input method service). */
    public ImeService keyboardActionListener;

    /** Draws the key-press effects over this keyboard. */
    public EffectRenderView effectRenderView;

    /** Trackers of the pointers down on this keyboard. */
    public final ArrayList<KeyboardService> pointerTrackers = new ArrayList<>();

    public boolean keyPreviewEnabled = true;

    /** Touch exploration of the keys; set while accessibility is on. */
    public MainKeyboardHoverExplorer hoverExplorer;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new TouchHandler(this, 400, 50);
        keyboardResources = getResources();
        overlayContainer = new OverlayContainer(context, null);
        keyPreviewCache = new KeyPreviewCache(new PreviewStyle());
    }

    public void setKeyPreviewPopupEnabled(boolean enabled) {
        keyPreviewEnabled = enabled;
    }

    /** The view is being replaced: closes the more-keys panel and ends the touches on it. */
    public void closing() {
        dismissMoreKeysPanel();
        KeyboardService.releaseTouch();
        if (overlayContainer.getParent() != null) {
            ((ViewGroup) overlayContainer.getParent()).removeView(overlayContainer);
        }
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        super.setKeyboard(keyboard);
        keyDetector.grid = keyboard;
        if (keyboard != null && !keyboard.keys.isEmpty()) {
            drawParams.keyHeight = keyboard.keys.get(0).height;
            keyDrawParams.labelSize = drawParams.keyHeight / 2;
        }
        AccessibilityManager accessibility =
                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibility != null && accessibility.isEnabled()) {
            if (hoverExplorer == null) {
                hoverExplorer = new MainKeyboardHoverExplorer(this, keyDetector);
            }
            hoverExplorer.keyboard = keyboard;
            // The node provider keeps the keyboard it was made on; it reads out the new one.
            if (hoverExplorer.helper != null) {
                hoverExplorer.helper.keyboard = keyboard;
            }
        } else {
            hoverExplorer = null;
        }
        KeyboardService.keyboardChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KeyboardService.M = timer;
        KeyboardService.overlay = this;
    }

    /** With touch exploration on, a finger on the keys is a hover: the explorer reads the keys out. */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        AccessibilityManager accessibility =
                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (hoverExplorer != null && accessibility != null && accessibility.isTouchExplorationEnabled()) {
            hoverExplorer.dispatchHoverEvent(event);
            return true;
        }
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard == null) {
            return false;
        }
        KeyboardService.M = timer;
        KeyboardService.overlay = this;
        // While the more keys of a held key show, the holding finger picks one of them.
        if (moreKeysPanel instanceof MoreKeysKeyboardView) {
            ((MoreKeysKeyboardView) moreKeysPanel).onParentTouch(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                moreKeysPanel = null;
            }
        }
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
        showKeyPreview(listener.n);
    }

    /**
     * Popup on keypress: the pressed key's label in a bubble above the key, in the overlay container
     * laid over the keyboard's window (it takes no touches). Not for space, enter and the function keys.
     */
    private void showKeyPreview(KeyboardKey key) {
        if (!keyPreviewEnabled || key.code <= 32 || key.label == null
                || !(getRootView().findViewById(android.R.id.content) instanceof ViewGroup content)) {
            return;
        }
        if (overlayContainer.getParent() == null) {
            content.addView(overlayContainer);
        }
        // A key pressed by two fingers at once keeps one bubble.
        dismissKeyPreview(key);
        KeyPreviewView preview = keyPreviewCache.recycledViews.isEmpty()
                ? new KeyPreviewView(getContext(), null) : keyPreviewCache.recycledViews.pop();
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(keyColor);
        bubble.setStroke(Math.max(1, key.height / 40), keyPressedColor);
        bubble.setCornerRadius(key.height / 8f);
        preview.setBackground(bubble);
        preview.setText(key.label);
        preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, key.height * 0.6f);
        int[] at = new int[2];
        int[] base = new int[2];
        getLocationInWindow(at);
        content.getLocationInWindow(base);
        RelativeLayout.LayoutParams place = new RelativeLayout.LayoutParams(key.width, key.height);
        place.leftMargin = at[0] - base[0] + key.x;
        place.topMargin = at[1] - base[1] + key.keyY - key.height + keyPreviewCache.style.offsetPixels;
        keyPreviewCache.activeViews.put(key, preview);
        overlayContainer.addView(preview, place);
    }

    private void dismissKeyPreview(KeyboardKey key) {
        KeyPreviewView preview = keyPreviewCache.activeViews.remove(key);
        if (preview != null) {
            overlayContainer.removeView(preview);
            keyPreviewCache.recycledViews.push(preview);
        }
    }

    @Override
    public void onKeyReleased(KeyboardService listener) {
        KeyboardKey key = listener.n;
        if (pressedKey == key) {
            pressedKey = null;
        }
        invalidateKey(key);
        dismissKeyPreview(listener.n);
    }

    @Override
    public void onMoreKeysShown(KeyboardKey parent, boolean showFocused) {
        dismissKeyPreview(parent);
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
