/*
 * Keeps the GIF tab strip in step with the pager. On each page selection it closes any open
 * search, moves the tab highlight and scrolls the tab list to bring the selected tab into view.
 */
package gifs.tabs;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.page.MediaSearchPanel;

import com.ixtebex.gifs.ui.GifsScreen;

public final class GifsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GifsScreen screen;

    public GifsPageChangeListener(GifsScreen gifsScreen) {
        this.screen = gifsScreen;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        GifsScreen gifsScreen = this.screen;
        ((MediaSearchPanel) gifsScreen.presenter).dismissSearch();
        GifTabAdapter gifTabAdapter = gifsScreen.categoryAdapter;
        int previousIndex = gifTabAdapter.selectedIndex;
        // selectedIndex is updated before the two rebinds so both rows draw with the new value; if
        // the page did not change, the same row is simply rebound twice.
        gifTabAdapter.selectedIndex = position;
        gifTabAdapter.notifyItemChanged(previousIndex);
        gifTabAdapter.notifyItemChanged(position);
        RecyclerView recyclerView = gifsScreen.binding.moreEmojiButtons;
        // Skips scrolling while the list's layout is suppressed.
        if (recyclerView.isLayoutSuppressed()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // Repeats RecyclerView's own message for this case and does not scroll.
            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
