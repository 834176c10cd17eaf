package gifs.tabs;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.page.MediaSearchPanel;

import com.ixtebex.gifs.ui.GifsScreen;

public final class GifsPageChangeListener implements ViewPager.OnPageChangeListener {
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
        gifTabAdapter.selectedIndex = position;
        // Both the old and new rows are rebound, so exactly one shows as selected.
        gifTabAdapter.notifyItemChanged(previousIndex);
        gifTabAdapter.notifyItemChanged(position);
        RecyclerView recyclerView = gifsScreen.binding.categoryList;
        // While layout is suppressed, the selection still updates but the strip is not scrolled.
        if (recyclerView.mLayoutSuppressed) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.mLayout;
        // Without a layout manager, the error is logged and no scroll happens.
        if (layoutManager == null) {
            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
        } else {
            layoutManager.smoothScrollToPosition(recyclerView, recyclerView.mState, position);
        }
    }
}
