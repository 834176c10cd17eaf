/*
 * Reacts to scrolling of the emoji grid in two ways. While the emoji font is not verified, it sets
 * the download banner state on the shared view model and refreshes the view. It then works out
 * which category section holds the first fully visible item and, when that category changes, tells
 * the emoji screen to select it. Its state lives in the view model and in the page manager's
 * currentGroup and selection. The RecyclerView must use a GridLayoutManager, because the layout
 * manager is cast without a check.
 */
package emoji.picker;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiFontDownload;

import com.ixtebex.emoji.page.EmojiPageManager;

import emoji.CategoryProvider;

import emoji.download.DownloadScreen;

import app.emoji.fontdownload.EmojiFontDownloadViewModel;

import emoji2.EmojiCategory;

import timber.log.Timber;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
  public final EmojiFontDownloadViewModel pageState;
  public final EmojiPageManager pageAdapter;

  public CategoryScrollListener(EmojiFontDownloadViewModel pageState, EmojiPageManager pageAdapter) {
    super();
    this.pageState = pageState;
    this.pageAdapter = pageAdapter;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
    if (!EmojiFontDownload.isEmojiFontVerified()) {
      int firstFullyVisibleRow = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
      int firstUnavailablePosition = this.pageAdapter.getFirstUnavailablePosition();
      // A result of -1 is taken as no unavailable position, so the banner is cleared.
      if (firstUnavailablePosition == -1) {
        this.pageState.state = DownloadScreen.NONE;
        this.pageState.progress = null;
        this.pageState.updateView();
      } else if (EmojiFontDownload.isEmojiFontVerified()) {
        this.pageState.state = DownloadScreen.NONE;
        this.pageState.progress = null;
        this.pageState.updateView();
      } else if (this.pageState.state != DownloadScreen.DOWNLOADING_STATUS_VIEW) {
        // Offer the font download once the list reaches emojis that cannot be rendered.
        if (firstFullyVisibleRow >= firstUnavailablePosition) {
          // This step is reached only when the state is not the downloading view, so a running
          // download's progress is left alone. Example: with the first unavailable item at 120, a
          // first fully visible item at 130 shows the download view, while one at 100 clears it.
          this.pageState.state = DownloadScreen.DOWNLOAD_VIEW;
          this.pageState.progress = null;
          this.pageState.updateView();
        } else {
          this.pageState.state = DownloadScreen.NONE;
          this.pageState.progress = null;
          this.pageState.updateView();
        }
      }
    }
    // When no item is fully visible, the position is -1 and no view is found, so firstVisibleIndex
    // stays -1 and matches no section.
    View child = gridLayoutManager.findViewByPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition());
    int firstVisibleIndex = child == null ? -1 : gridLayoutManager.getPosition(child);
    // Find the category whose section contains the first fully visible item.
    EmojiCategory visibleCategory = null;
    // firstRow is the position where the current sub-adapter's items start, since the sub-adapters
    // are laid end to end. Example: with sections of 1 and 40 items, index 20 fails 0 <= 20 < 1,
    // firstRow becomes 1, and 1 <= 20 < 41 then picks the second section.
    int firstRow = 0;
    for (RecyclerView.Adapter adapter : this.pageAdapter.adapter.getAdapters()) {
      if (firstRow <= firstVisibleIndex && firstVisibleIndex < adapter.getItemCount() + firstRow) {
        // Every sub-adapter reached here must implement CategoryProvider, or the cast throws.
        visibleCategory = ((CategoryProvider) adapter).getCategory();
        break;
      }
      firstRow += adapter.getItemCount();
    }
    // Selecting only on a change keeps repeated scroll events within one section from reselecting
    // the same category.
    if (visibleCategory != null && !visibleCategory.equals(this.pageAdapter.currentGroup)) {
      Timber.Forest.d("Scrolled to category: %s with previous category: %s", visibleCategory, this.pageAdapter.currentGroup);
      this.pageAdapter.emojiScreen.selectCategory(visibleCategory);
      this.pageAdapter.currentGroup = visibleCategory;
    }
  }
}
