package app.media.page;

import android.content.Context;
import android.view.View;

import app.stickers.actions.MultiActionClickListener;

import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager;
import com.ixtebex.gifs.ui.GifsScreen;

import app.keyboard.core.Callback;
import app.keyboard.core.DebouncedClickListener;
import app.keyboard.core.InflateListener;

import data.DataProvider;

import events.Listeners;

import app.files.ToggleVisibilityClickListener;

import gifs.tabs.GifTabAdapter;
import gifs.tabs.GifTabPagerAdapter;
import gifs.tabs.GifsPageChangeListener;
import gifs.tabs.GifsScreenClickListener;

import app.gifs.ui.GifAdapter;

import java.util.ArrayList;

import app.mediasearch.MediaPageListener;

import state.ViewState;

/**
 * One class serves several callbacks, and the target type depends on which is called. dispatch
 * expects a ViewState, onDone a GifTabPagerAdapter, and onAttached a MediaSearchPanel. A
 * mismatched target throws ClassCastException.
 */
public final class GifsScreenInitializer implements InflateListener, Listeners.Listener, Callback {
  public final Object target;

  public GifsScreenInitializer(Object target) {
    this.target = target;
  }

  @Override
  public void dispatch(Object consumer) {
    ViewState viewState = (ViewState) this.target;
    ((DataProvider.Consumer) consumer).onStateChanged(viewState.current);
  }

  @Override
  public void onDone() {
    GifTabPagerAdapter resultsAdapter = ((GifTabPagerAdapter) this.target);
    resultsAdapter.refresh();
  }

  @Override
  public void onAttached(View parent) {
    MediaSearchPanel panel = (MediaSearchPanel) this.target;
    // The inflated view must be a GifsScreen.
    GifsScreen screen = (GifsScreen) parent;
    // presenter is set first because the pager adapter below is built from screen.presenter.
    screen.settings = panel.keyboard;
    screen.presenter = panel;
    Context context = screen.getContext();
    // Passed as a raw value. The stickers screen, by contrast, converts 40 dp to pixels.
    int spacing = 50;
    SmoothScrollByOffsetLinearLayoutManager layoutManager =
        new SmoothScrollByOffsetLinearLayoutManager(context, spacing);
    screen.binding.categoryRecycler.setHasFixedSize(true);
    screen.binding.categoryRecycler.setLayoutManager(layoutManager);
    GifTabAdapter categoryAdapter = new GifTabAdapter();
    new ArrayList<>();
    // The adapter starts at index -1 and is given the screen's categories and colours before it is
    // attached.
    categoryAdapter.selectedIndex = -1;
    categoryAdapter.categories = screen.categories;
    categoryAdapter.backgroundColor = screen.backgroundColor;
    categoryAdapter.tintColor = screen.tintColor;
    screen.categoryAdapter = categoryAdapter;
    categoryAdapter.listener = screen;
    screen.binding.categoryRecycler.setAdapter(categoryAdapter);
    // With no item animator, adapter updates redraw without the default change animations.
    screen.binding.categoryRecycler.setItemAnimator(null);
    context = screen.getContext();
    GifAdapter.GifAdapterListener gifListener = screen.gifListener;
    MediaPageListener mediaListener = screen.presenter;
    GifTabPagerAdapter pagerAdapter =
        new GifTabPagerAdapter(context, gifListener, mediaListener);
    screen.resultsAdapter = pagerAdapter;
    screen.binding.resultsPager.setAdapter(pagerAdapter);
    // Page changes on the results pager are reported back to the screen.
    screen.binding.resultsPager.addOnPageChangeListener(new GifsPageChangeListener(screen));
    GifsScreenClickListener clickListener = new GifsScreenClickListener(screen);
    DebouncedClickListener.DebouncedClickInstaller.install(screen.binding.searchBar.clearIcon, clickListener, 300L, true, true);
    ToggleVisibilityClickListener retryListener = new ToggleVisibilityClickListener(screen, 1);
    DebouncedClickListener.DebouncedClickInstaller.install(screen.binding.searchBar.root, retryListener, 300L, true, true);
    // The search bar starts by showing checkedText, with the edit field gone.
    screen.binding.searchBar.checkedText.setVisibility(View.VISIBLE);
    screen.binding.searchBar.editText.setVisibility(View.GONE);
    // Action 1 opens search on the screen's presenter with an empty GIF query.
    TabClickListener tabListener = new TabClickListener(1, screen);
    DebouncedClickListener.DebouncedClickInstaller.install(screen.binding.categoryAction, tabListener, 300L, true, true);
    MultiActionClickListener actionListener = new MultiActionClickListener(3, screen);
    DebouncedClickListener.DebouncedClickInstaller.install(screen.binding.searchAction, actionListener, 300L, true, true);
  }
}
