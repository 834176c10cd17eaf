/*
 * Configures an inflated GifsScreen for a MediaSearchPanel and, in its Callback role, refreshes a
 * GIF results pager. onAttached first gives the screen the panel's keyboard and sets the panel as
 * presenter. It then builds the category strip and the results pager, which reads that presenter,
 * and finally installs the screen's page-change and click listeners. The meaning of target depends
 * on the method called: onAttached casts it to MediaSearchPanel and onDone to GifTabPagerAdapter,
 * so each instance suits only one of the two roles.
 */
package app.media.page;

import android.content.Context;
import android.view.View;

import app.stickers.actions.MultiActionClickListener;

import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager;
import com.ixtebex.gifs.ui.GifsScreen;

import app.keyboard.core.Callback;
import app.keyboard.core.DebouncedClickListener;
import app.keyboard.core.InflateListener;

import app.files.ToggleVisibilityClickListener;

import gifs.tabs.GifTabAdapter;
import gifs.tabs.GifTabPagerAdapter;
import gifs.tabs.GifsPageChangeListener;
import gifs.tabs.GifsScreenClickListener;

import app.gifs.ui.GifAdapter;

import java.util.ArrayList;

import app.mediasearch.MediaPageListener;


public final class GifsScreenInitializer implements InflateListener, Callback {
  public final Object target;

  public GifsScreenInitializer(Object target) {
    this.target = target;
  }

  @Override
  public void onDone() {
    GifTabPagerAdapter resultsAdapter = ((GifTabPagerAdapter) this.target);
    resultsAdapter.notifyDataSetChanged();
  }

  @Override
  public void onAttached(View parent) {
    MediaSearchPanel panel = (MediaSearchPanel) this.target;
    GifsScreen screen = (GifsScreen) parent;
    screen.settings = panel.keyboard;
    // presenter must be set before the pager adapter is created further down, because that adapter
    // is built from screen.presenter.
    screen.presenter = panel;
    Context context = screen.getContext();
    int spacing = 50;
    SmoothScrollByOffsetLinearLayoutManager layoutManager =
        new SmoothScrollByOffsetLinearLayoutManager(context, spacing);
    screen.binding.moreEmojiButtons.setHasFixedSize(true);
    screen.binding.moreEmojiButtons.setLayoutManager(layoutManager);
    GifTabAdapter categoryAdapter = new GifTabAdapter();
    new ArrayList<>();
    // -1 is an index no item has, so the strip starts with no tab selected; the unselected and
    // selected colors come from the screen's background and tint colors.
    categoryAdapter.selectedIndex = -1;
    categoryAdapter.items = screen.categories;
    categoryAdapter.unselectedColor = screen.backgroundColor;
    categoryAdapter.selectedColor = screen.tintColor;
    screen.categoryAdapter = categoryAdapter;
    categoryAdapter.screen = screen;
    screen.binding.moreEmojiButtons.setAdapter(categoryAdapter);
    screen.binding.moreEmojiButtons.setItemAnimator(null);
    context = screen.getContext();
    GifAdapter.GifAdapterListener gifListener = screen.gifListener;
    MediaPageListener mediaListener = screen.presenter;
    GifTabPagerAdapter pagerAdapter =
        new GifTabPagerAdapter(context, gifListener, mediaListener);
    screen.resultsAdapter = pagerAdapter;
    screen.binding.pager.setAdapter(pagerAdapter);
    screen.binding.pager.addOnPageChangeListener(new GifsPageChangeListener(screen));
    GifsScreenClickListener clickListener = new GifsScreenClickListener(screen);
    DebouncedClickListener.Installer.install(screen.binding.search.imgErase, clickListener, 300L, true, true);
    ToggleVisibilityClickListener retryListener = new ToggleVisibilityClickListener(screen, 1);
    DebouncedClickListener.Installer.install(screen.binding.search.rootView, retryListener, 300L, true, true);
    // Shows the static title in place of the editable text field.
    screen.binding.search.title.setVisibility(View.VISIBLE);
    screen.binding.search.editText.setVisibility(View.GONE);
    // Action 1 makes TabClickListener open the panel's search with an empty GIF query, reached
    // through screen.presenter.
    TabClickListener tabListener = new TabClickListener(1, screen);
    DebouncedClickListener.Installer.install(screen.binding.closeBtn, tabListener, 300L, true, true);
    MultiActionClickListener actionListener = new MultiActionClickListener(3, screen);
    DebouncedClickListener.Installer.install(screen.binding.removeEmoji, actionListener, 300L, true, true);
  }
}
