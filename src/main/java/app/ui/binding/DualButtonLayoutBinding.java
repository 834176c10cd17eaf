/*
 * Binds a layout whose root is itself a Button, plus a second Button. getRoot returns the first
 * Button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class DualButtonLayoutBinding implements ViewBinding {
  public final Button rootView;

  public final Button secondButton;

  public DualButtonLayoutBinding(
      Button rootView,
      Button secondButton) {
    this.rootView = rootView;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
