/*
 * Holds two AppCompatImageViews and has no separate root field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class IconPairLayoutBinding implements ViewBinding {
  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public IconPairLayoutBinding(AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  /**
   * The first icon serves as the root. An ImageView cannot hold children, so secondIcon is not
   * beneath the view this returns.
   */
  @Override
  public View getRoot() {
    return firstIcon;
  }
}
