package com.ixtebex.keyboard.layout.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.inputview.ThemeManager;

/**
 * The bubble above a pressed key that shows its label. The keyboard view gives each shown bubble its
 * background, in the theme's colours and sized to the key.
 */
public final class KeyPreviewView extends TextView {

    public KeyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(ThemeManager.themeColor(context, com.ixtebex.R.attr.keyTextColor, Color.BLACK));
    }
}
