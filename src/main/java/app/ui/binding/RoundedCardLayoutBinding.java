/*
 * Wraps a single PercentRoundedCardView that is both the only field and the root returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import com.ixtebex.common.ui.PercentRoundedCardView;

import androidx.viewbinding.ViewBinding;

public final class RoundedCardLayoutBinding implements ViewBinding {
  public final PercentRoundedCardView rootView;

  public RoundedCardLayoutBinding(PercentRoundedCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
