package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button actionButton;

  public final TextView messageView;

  /**
   * Both children are stored as given. getRoot returns the LinearLayout, not either child.
   */
  public ButtonTextLayoutBinding(
      LinearLayout rootView,
      Button actionButton,
      TextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
