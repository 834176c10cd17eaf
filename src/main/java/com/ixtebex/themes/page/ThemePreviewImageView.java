package com.ixtebex.themes.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * This class overrides {@link #onMeasure(int, int)} to keep the height of the image view at 0.614
 * times its measured width.
 */
public class ThemePreviewImageView extends AppCompatImageView {

  public ThemePreviewImageView(@NonNull Context context) {
    super(context);
  }

  public ThemePreviewImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ThemePreviewImageView(
          @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // super.onMeasure runs first so getMeasuredWidth holds this pass's width, and the height spec
    // is then ignored. The cast truncates toward zero, so a width of 500 gives a height of 307.
    setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 0.614));
  }
}
