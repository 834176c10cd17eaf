/*
 * Keeps an image view's height at 0.614 times its measured width, ignoring any height the layout
 * asks for.
 */
package com.ixtebex.themes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ThemePreviewImageView extends AppCompatImageView {
  public ThemePreviewImageView(Context context) {
    super(context);
  }

  public ThemePreviewImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // A 1000px width gives a 614px height; any fraction is dropped by the int cast.
    setMeasuredDimension(getMeasuredWidth(), (int)(getMeasuredWidth()*0.614));
  }
}
