/*
 * Holds a LinearLayout root with an icon and a RecyclerView, all passed ready-made to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class IconListLayoutBinding implements ViewBinding {
  public final RecyclerView listView;

  public final LinearLayout rootView;

  public final AppCompatImageView iconView;

  /**
   * iconView is taken before listView, though listView is declared first as a field.
   */
  public IconListLayoutBinding(
      LinearLayout rootView,
      AppCompatImageView iconView,
      RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
