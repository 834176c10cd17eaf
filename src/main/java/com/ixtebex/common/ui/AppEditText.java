/*
 * An AppCompat edit field whose only change is to report text suggestions as off; the shorter
 * constructors pass a fixed default style attribute to the full one.
 */
package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AppEditText extends AppCompatEditText {
  public AppEditText(Context context) {
    this(context, null, 2130969126);
  }

  public AppEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 2130969126);
  }

  public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Declared final, so no subclass can turn suggestions back on.
   */
  @Override
  public final boolean isSuggestionsEnabled() {
    // Text suggestions are turned off for this field.
    return false;
  }
}
