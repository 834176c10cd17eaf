package app.media.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A {@link BasePagerAdapter} implementation that delegates the creation of pages to subclasses.
 *
 * <p>Pages are the {@link View View}s themselves.
 *
 * <p>Note that this implementation does no caching of the pages.
 */
public abstract class ViewFactoryPagerAdapter extends PagerAdapter {

    public final Context context;

    public ViewFactoryPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Keys are the views themselves, so matching is by identity.
        return object == view;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int pos) {
        // createView runs on every instantiation, and each destroyed page is just removed.
        View view = createView(pos);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public abstract View createView(int position);
}
