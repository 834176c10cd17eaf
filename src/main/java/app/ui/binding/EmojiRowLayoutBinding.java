/*
 * Holds the views under an EmojiRow root: a divider, an icon, a LazyView and a RecyclerView. All
 * of them are given ready-made to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;

import androidx.viewbinding.ViewBinding;

public final class EmojiRowLayoutBinding implements ViewBinding {
  public final EmojiRow rootView;

  public final View dividerView;

  public final RecyclerView emojiList;

  public final LazyView lazyView;

  public final AppCompatImageView iconView;

  /**
   * iconView and emojiList are swapped here relative to the field order, so positional callers
   * must follow this signature.
   */
  public EmojiRowLayoutBinding(
      EmojiRow rootView,
      View dividerView,
      AppCompatImageView iconView,
      LazyView lazyView,
      RecyclerView emojiList) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.emojiList = emojiList;
    this.lazyView = lazyView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
