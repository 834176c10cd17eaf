package com.ixtebex.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import keyboard.layout.PhotoTopBarVisibilityListener;

/**
 * The solid band in the top colour of a photo theme, drawn behind the top bar. Its linked view
 * (the gradient under the band) shows only while the band itself shows.
 */
public final class PhotoKeyboardTopColorBackgroundView extends View {

    /** The gradient view that fades the top colour out under the band, or null. */
    public View linkedView;

    public PhotoKeyboardTopColorBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new PhotoTopBarVisibilityListener(this));
    }

    public void setGradientTopView(View gradientTopView) {
        linkedView = gradientTopView;
    }
}
