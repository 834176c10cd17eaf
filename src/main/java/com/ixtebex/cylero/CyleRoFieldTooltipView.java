package com.ixtebex.cylero;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtebex.common.ui.TooltipView;

/**
 * Root of the CyleRo tooltip that floats over the text field. It holds one TooltipView and points
 * that tooltip's arrow at the field.
 */
public final class CyleRoFieldTooltipView extends FrameLayout {

  public CyleRoFieldTooltipView(Context context) {
    super(context);
  }

  public CyleRoFieldTooltipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setArrowPosition(TooltipView.Position position) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof TooltipView) {
        TooltipView.applyPosition((TooltipView) child, position);
      }
    }
  }
}
