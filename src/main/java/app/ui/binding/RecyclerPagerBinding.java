/*
 * Holds a panel's views under a ConstraintLayout root: close and remove images, a RecyclerView, a
 * ViewPager, a divider and a nested KeyboardEditBinding for the search row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class RecyclerPagerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView closeBtn;

  @NonNull public final RecyclerView moreEmojiButtons;

  @NonNull public final ViewPager pager;

  @NonNull public final AppCompatImageView removeEmoji;

  /**
   * KeyboardEditBinding.bind returns null when one of its children is missing, so a caller
   * building this binding from it must check that result first. The constructor stores whatever it
   * gets.
   */
  @NonNull public final KeyboardEditBinding search;

  @NonNull public final View viewDivider2;

  public RecyclerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull RecyclerView moreEmojiButtons,
      @NonNull ViewPager pager, @NonNull AppCompatImageView removeEmoji,
      @NonNull KeyboardEditBinding search, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.moreEmojiButtons = moreEmojiButtons;
    this.pager = pager;
    this.removeEmoji = removeEmoji;
    this.search = search;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
