/*
 * Binds a layout whose root is a CyleRoFieldTooltipView to the TooltipView inside it; getRoot
 * returns that root typed as View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.cylero.CyleRoFieldTooltipView;

/** Field tooltip binding (root + tooltip view). */
public final class FieldTooltipBinding implements ViewBinding {
  @NonNull public final CyleRoFieldTooltipView root;

  @NonNull public final TooltipView tooltipView;

  /**
   * root and tooltipView have different declared types, so neither can stand in for the other.
   */
  public FieldTooltipBinding(
      @NonNull CyleRoFieldTooltipView root, @NonNull TooltipView tooltipView) {
    this.root = root;
    this.tooltipView = tooltipView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
