/*
 * Wraps a single LinearLayout that is both the only field and the root returned by getRoot, with
 * no child views bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleContainerLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public SimpleContainerLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
