/*
 * Holds a FrameLayout root with a nested FrameLayout and two TextViews, all passed ready-made to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DoubleFrameLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView secondText;

  public final FrameLayout secondFrame;

  public final TextView firstText;

  /**
   * The parameter order is secondFrame, firstText, secondText, which differs from the field order.
   */
  public DoubleFrameLayoutBinding(
      FrameLayout rootView,
      FrameLayout secondFrame,
      TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.secondFrame = secondFrame;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
