/*
 * Handles a click on a category chip by finding the tab with the same id in the panel's category
 * list, switching the pager to that index and scrolling that page's sticker grid back to the top.
 */
package app.stickers.ui;

import android.view.View;

import app.stickers.config.Tab;
import app.ui.binding.StickerChooserBinding;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickersScreen;

import java.util.ArrayList;

public final class ScrollToTabListener implements View.OnClickListener {
  public final StickerCategoryAdapter.CategoryViewHolder holder;
  public final Tab category;

  public ScrollToTabListener(StickerCategoryAdapter.CategoryViewHolder holder, Tab category) {
    this.holder = holder;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    StickersScreen stickersScreen = holder.getAdapter().screenHolder.screen;
    StickerChooserBinding binding = stickersScreen.binding;
    StickerPanel viewModel = stickersScreen.stickerScreenViewModel;
    ArrayList categories = viewModel.getCategories();
    // Stays -1 when no category has the clicked id; if ids repeat, the first match wins.
    int position = -1;
    for (int i = 0; i < categories.size(); i++) {
      if (kotlin.jvm.internal.Intrinsics.areEqual(((Tab) categories.get(i)).getId(), category.getId())) {
        position = i;
        break;
      }
    }
    binding.firstPager.setCurrentItem(position);
    // Pages are tagged with their Integer position in StickerTabsAdapter.createView, so this
    // lookup finds the page just selected once it has been created.
    View page = binding.firstPager.findViewWithTag(position);
    if (page instanceof StickerPageView) {
      ((StickerPageView) page).stickerViewBinding.recyclerView.scrollToPosition(0);
    }
  }

}
