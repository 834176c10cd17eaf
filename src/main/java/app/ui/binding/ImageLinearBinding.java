/*
 * Keeps a screen's views as final fields under a ConstraintLayout root: a back ImageView, a
 * buttons LinearLayout, an ImageView, an input LinearLayout and a nested toolbar ConstraintLayout
 * that is separate from the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLinearBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView backBtn;

  @NonNull public final LinearLayout buttonsLayout;

  @NonNull public final ImageView imageView;

  @NonNull public final LinearLayout inputView;

  @NonNull public final ConstraintLayout toolbarLayout;

  /**
   * backBtn and imageView are both ImageView, and buttonsLayout and inputView are both
   * LinearLayout, so a swapped argument compiles without complaint and lands in the wrong field.
   */
  public ImageLinearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout inputView, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonsLayout = buttonsLayout;
    this.imageView = imageView;
    this.inputView = inputView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
