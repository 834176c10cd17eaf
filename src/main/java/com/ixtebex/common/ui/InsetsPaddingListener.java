package com.ixtebex.common.ui;

import android.view.View;

import app.layout.LayoutListener;

/**
 * Pads a view by the system-bar insets it is given, so its content stays clear of the bars.
 */
public final class InsetsPaddingListener implements LayoutListener {
    public final View view;

    public InsetsPaddingListener(View view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChanged(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
