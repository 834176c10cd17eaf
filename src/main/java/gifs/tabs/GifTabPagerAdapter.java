/*
 * Supplies one GifPickerView page per TabKey in items for a ViewPager, built through
 * ViewFactoryPagerAdapter.createView. Each page is tagged with its position. setPrimaryItem uses
 * the tag to find the previously shown page and switch its current-tab state off before switching
 * the new page on. getItemPosition reports every page as gone, so the pager rebuilds all pages
 * whenever the data set changes.
 */
package gifs.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.media.page.GifsScreenInitializer;
import app.media.page.ViewFactoryPagerAdapter;

import kotlin.collections.EmptyList;

import gifs.GifPickerView;

import app.gifs.ui.GifAdapter;

import java.util.List;

import app.mediasearch.MediaPageListener;

import app.search.tabs.TabKey;

public final class GifTabPagerAdapter extends ViewFactoryPagerAdapter {
    public final GifAdapter.GifAdapterListener callbacks;
    public final Context context;
    public boolean hasTitles;
    /**
     * Held as Object but read as a List of TabKey; it starts as an empty list, so getCount is 0
     * until it is replaced.
     */
    public Object items;
    /**
     * -1 means no page has been primary yet. No page carries that tag, so the first setPrimaryItem
     * only activates the new page.
     */
    public int currentPosition;
    public final MediaPageListener tabsProvider;

    public GifTabPagerAdapter(Context context, GifAdapter.GifAdapterListener gifAdapterListener, MediaPageListener mediaPageListener) {
        super(context);
        context.getClass();
        gifAdapterListener.getClass();
        mediaPageListener.getClass();
        this.context = context;
        this.callbacks = gifAdapterListener;
        this.tabsProvider = mediaPageListener;
        this.items = EmptyList.INSTANCE;
        this.currentPosition = -1;
    }

    @Override
    public final int getCount() {
        return ((List) this.items).size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        obj.getClass();
        // -2 is PagerAdapter.POSITION_NONE, which makes notifyDataSetChanged destroy and recreate
        // every page instead of keeping existing ones.
        return -2;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewPager, int position, Object obj) {
        obj.getClass();
        // Acts only on an actual change, since the pager can call this repeatedly for the same
        // page.
        if (this.currentPosition != position) {
            // Finds the old page by the Integer tag set in createView; findViewWithTag compares
            // with equals, so a boxed position matches.
            View findViewWithTag = viewPager.findViewWithTag(Integer.valueOf(this.currentPosition));
            GifPickerView gifPickerView = findViewWithTag instanceof GifPickerView ? (GifPickerView) findViewWithTag : null;
            if (gifPickerView != null) {
                gifPickerView.setCurrentTab(false);
            }
            GifPickerView gifPickerView2 = obj instanceof GifPickerView ? (GifPickerView) obj : null;
            if (gifPickerView2 != null) {
                gifPickerView2.setCurrentTab(true);
            }
        }
        // Stored every time, so the next call compares against the page now shown.
        this.currentPosition = position;
    }

    @Override // app.media.page.ViewFactoryPagerAdapter
    public final View createView(int position) {
        GifsScreenInitializer gifsScreenInitializer = new GifsScreenInitializer(this);
        String str = ((TabKey) ((List) this.items).get(position)).query;
        str.getClass();
        // hasTitles and the position are read at creation time, so a later change to hasTitles
        // affects only pages built afterwards.
        GifPickerView gifPickerView = new GifPickerView(this.context, gifsScreenInitializer, str, this.hasTitles, this.callbacks, position, this.tabsProvider);
        gifPickerView.setTag(Integer.valueOf(position));
        return gifPickerView;
    }
}
