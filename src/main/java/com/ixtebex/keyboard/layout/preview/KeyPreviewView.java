package com.ixtebex.keyboard.layout.preview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.inputview.ThemeManager;

import java.util.HashMap;

/**
 * The bubble above a pressed key that shows its label. Bubble backgrounds are shared between the
 * previews and built once per key width; the keyboard clears them when it loads its first layout.
 */
public final class KeyPreviewView extends TextView {

    /** Preview backgrounds by key width in pixels. */
    public static final HashMap<Integer, Drawable> cache = new HashMap<>();

    public KeyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(ThemeManager.themeColor(context, com.ixtebex.R.attr.keyTextColor, Color.BLACK));
    }
}
