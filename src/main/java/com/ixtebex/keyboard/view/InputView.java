package com.ixtebex.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the keyboard window: the top bar, the panels and the main keyboard are its
 * children. The keyboard's top padding leaves room for the keys' previews above the first row.
 */
public final class InputView extends FrameLayout {

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardTopPadding(int topPadding) {
        setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
    }
}
