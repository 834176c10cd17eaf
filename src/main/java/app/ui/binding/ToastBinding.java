package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity toast layout: a FrameLayout root holding one message text.
 */
public final class ToastBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView messageView;

  public ToastBinding(FrameLayout root, TextView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
