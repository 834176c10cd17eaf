/*
 * Pager adapter that builds one page per sticker category. createView picks a page controller by
 * tab type and id and tags the page with its position. setPrimaryItem uses those tags to flip the
 * current-tab flag and attach the shown page, and destroyItem detaches it. updateCategories swaps
 * the list and forces a full rebuild only when the tabs changed.
 */
package app.stickers.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.media.page.ViewFactoryPagerAdapter;
import app.mediasearch.MediaPageListener;
import app.sticker.NetworkStickerRepository;
import app.sticker.NetworkStickersViewModel;
import app.sticker.whatsapp.WhatsAppStickerLoader;
import app.stickers.config.Tab;
import app.stickers.custom.CustomStickerViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.ixtebex.stickers.common.StickerPanel;
import jj.FavouriteStickersViewModel;
import app.core.ImeService;
import logging.ErrorLogger;

import java.util.List;

public final class StickerTabsAdapter extends ViewFactoryPagerAdapter {
  public final StickerPanel viewModel;
  public final MediaPageListener mediaPageListener;
  public List<? extends Tab> categories = kotlin.collections.EmptyList.INSTANCE;
  /**
   * Position last marked current; -1 means none, so the next setPrimaryItem treats any position as
   * new.
   */
  public int currentPosition = -1;

  public StickerTabsAdapter(
      Context context, StickerPanel viewModel, MediaPageListener mediaPageListener) {
    super(context);
    this.viewModel = viewModel;
    this.mediaPageListener = mediaPageListener;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    StickerPageView pageView = object instanceof StickerPageView ? (StickerPageView) object : null;
    // Pairs with the attach in setPrimaryItem for pages leaving the pager.
    if (pageView != null) pageView.vm.detach();
    timber.log.Timber.d("destroyItem %s", position);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    return categories.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Always POSITION_NONE, so every notifyDataSetChanged destroys and recreates all pages instead
    // of reusing any.
    return POSITION_NONE;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    if (currentPosition != position) {
      // Autoboxing makes this an Integer tag lookup matching the tag set in createView; with -1 no
      // page matches, and only the new page is marked.
      View currentView = container.findViewWithTag(currentPosition);
      StickerPageView currentPage =
          currentView instanceof StickerPageView ? (StickerPageView) currentView : null;
      if (currentPage != null) currentPage.setCurrentTab(false);

      StickerPageView page = object instanceof StickerPageView ? (StickerPageView) object : null;
      if (page != null) page.setCurrentTab(true);
      // Only a page that is actually shown on screen is attached.
      if (page != null && page.isShown()) {
        page.vm.attach();
      }
    }
    this.currentPosition = position;
  }

  @Override
  public View createView(int position) {
    final Tab tab = categories.get(position);
    timber.log.Timber.d("getView %s", tab.getId());
    Context context = this.context;
    StickerPanel viewModel = this.viewModel;
    ImeService keyboardService = viewModel.keyboardService;
    StickerPageController<?> stickerPageController;
    if (tab instanceof Tab.PreloadedTab) {
      Tab.PreloadedTab preloadedTab = (Tab.PreloadedTab) tab;
      switch (preloadedTab.id) {
        case "favourites":
          stickerPageController =
              new FavouriteStickersViewModel(viewModel, keyboardService, preloadedTab);
          break;
        case "whatsapp":
          stickerPageController = (WhatsAppStickerLoader) viewModel.whatsAppSession.getValue();
          break;
        case "custom":
          stickerPageController =
              new CustomStickerViewModel(viewModel, keyboardService, preloadedTab);
          break;
        default:
          // An unknown preloaded id is logged, and no page is built.
          ErrorLogger.log("Unknown category: " + preloadedTab.id);
          return null;
      }
    } else if (tab instanceof Tab.NetworkTab) {
      Tab.NetworkTab networkTab = (Tab.NetworkTab) tab;
      // Each network tab gets its own repository named after its id; for example, id "cats" gives
      // "NetworkStickers-cats".
      stickerPageController =
          new NetworkStickersViewModel(
              new NetworkStickerRepository(
                  viewModel, keyboardService, "NetworkStickers-" + networkTab.id),
              keyboardService,
              viewModel,
              networkTab);
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    StickerPageView pageView = stickerPageController.createPageView(context, position);
    pageView.setMediaPageListener(mediaPageListener);
    // This Integer position tag is what setPrimaryItem and ScrollToTabListener search for.
    pageView.setTag(Integer.valueOf(position));
    return pageView;
  }

  /**
   * Returns true, clears currentPosition and notifies when the size differs or any tab differs by
   * equals at the same index; for example, [a, b] to [a, c] differs at index 1. Equal lists return
   * false with no notification, though the new list is still stored.
   */
  public boolean updateCategories(List<? extends Tab> categories) {
    List<? extends Tab> previousCategories = this.categories;
    this.categories = categories;
    if (previousCategories.size() != categories.size()) {
      currentPosition = -1;
      notifyDataSetChanged();
      return true;
    }
    for (int i = 0, length = categories.size(); i != length; ++i) {
      Tab newCategory = categories.get(i);
      Tab oldCategory = previousCategories.get(i);
      if (!kotlin.jvm.internal.Intrinsics.areEqual(newCategory, oldCategory)) {
        currentPosition = -1;
        notifyDataSetChanged();
        return true;
      }
    }
    return false;
  }
}
