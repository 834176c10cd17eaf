/*
 * Wraps a lone LinearLayout with no child fields, so getRoot simply returns the layout passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public PlainLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
