/*
 * Keeps a LinearLayout root and its two AppCompatImageViews in final fields; getRoot returns that
 * root for the caller to place.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** Two-image row binding (root + left + right). */
public final class DualImageBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  @NonNull public final AppCompatImageView leftIcon;
  @NonNull public final AppCompatImageView rightIcon;

  /**
   * leftIcon and rightIcon have the same type, so only argument position decides which view lands
   * in which field.
   */
  public DualImageBinding(
      @NonNull LinearLayout root,
      @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
