package com.ixtebex.inputlayout;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

import app.core.ImeService;
import app.keyboard.core.InflateListener;

/**
 * The input-layout selector that opens over the main keyboard: its panel and the extra strip under
 * it, each a lazy view of the input view. A touch outside the keyboard closes it.
 */
public final class InputLayoutSelector {

    /** The selector as it shows now: which hint (an app.keyboard.hints.HintRegistry.HintType) opened it. */
    public static final class Shown {
        public final Enum<?> type;

        public Shown(Enum<?> type) {
            this.type = type;
        }
    }

    /** Picks a layout from the selector and closes it. */
    public static final class Callback {
        public final InputLayoutSelector selector;
        public final ImeService service;

        public Callback(InputLayoutSelector selector, ImeService service) {
            this.selector = selector;
            this.service = service;
        }

        public void onLayoutPicked() {
            selector.hide();
            service.applyDefaultLayout();
        }
    }

    /** Binds the selector panel when it is inflated: a tap on it picks the layout. */
    public static final class SelectorBinder implements InflateListener<View> {
        public final InputLayoutSelector selector;
        public final Callback callback;

        public SelectorBinder(InputLayoutSelector selector, Callback callback) {
            this.selector = selector;
            this.callback = callback;
        }

        @Override
        public void onAttached(View view) {
            view.setOnClickListener(v -> callback.onLayoutPicked());
        }
    }

    /** Binds the extra strip when it is inflated: a tap on it closes the selector. */
    public static final class ExtraBinder implements InflateListener<View> {
        public final InputLayoutSelector selector;
        public final Callback callback;

        public ExtraBinder(InputLayoutSelector selector, Callback callback) {
            this.selector = selector;
            this.callback = callback;
        }

        @Override
        public void onAttached(View view) {
            view.setOnClickListener(v -> selector.hide());
        }
    }

    /** Closes the selector on a touch outside the keyboard; the touch goes on. */
    public static final class OutsideTouchListener implements View.OnTouchListener {
        public final InputLayoutSelector selector;
        public final ImeService service;

        public OutsideTouchListener(InputLayoutSelector selector, ImeService service) {
            this.selector = selector;
            this.service = service;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && selector.shown != null) {
                selector.hide();
            }
            return false;
        }
    }

    public LazyView selectorView;
    public LazyView extraView;

    /** Null while the selector is closed. */
    public Shown shown;

    /** Closes the selector that the home screen's layout hint opened. */
    public void hideHomeSelector() {
        hide();
    }

    public void hide() {
        shown = null;
        if (selectorView != null) {
            selectorView.setVisibility(View.GONE);
        }
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
    }
}
