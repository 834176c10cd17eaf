/*
 * Hosts the gif picker: a category tab strip above a pager of result pages, plus a search header.
 * initViews inflates the layout, binds its children into binding and fills categories from the
 * remote config list or a resource fallback. showSearchResults switches between that category list
 * and a single search tab by handing a tab list to updateCategories. updateCategories pushes the
 * list to both the tab strip adapter and the pager adapter and returns to the first page.
 * categoryAdapter, resultsAdapter and presenter are used without being set here, so they must be
 * assigned before those calls.
 */
package com.ixtebex.gifs.ui;

import errors.ErrorReporter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.ImeService;
import app.gifs.ui.GifAdapter;
import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;
import app.mediasearch.MediaPageListener;
import app.search.tabs.TabKey;
import app.ui.binding.KeyboardEditBinding;
import app.ui.binding.RecyclerPagerBinding;

import appconfig.settings.AppConfig;

import gifs.GifPickerView;
import gifs.tabs.GifTabAdapter;
import gifs.tabs.GifTabPagerAdapter;
import renmelix.TenorRenmeLix;

import com.ixtebex.R;

import java.util.ArrayList;
import java.util.List;

public class GifsScreen extends FrameLayout {

  public static final int NO_FLAGS = 0;

  /**
   * Both search paths cast this to MediaSearchPanel; searchGifs skips the call when it is null,
   * showSearchResults does not check.
   */
  public MediaPageListener presenter;
  public TenorRenmeLix helper;
  public ImeService settings;
  /**
   * Stays null if initViews reports a missing view; every method below except loadCategories and
   * splitCategories reads it.
   */
  public RecyclerPagerBinding binding;

  public final GifAdapter.GifAdapterListener gifListener =
      new GifListener(this);

  /** Tells GifClickListener which screen a tapped gif belongs to. */
  public static final class GifListener implements GifAdapter.GifAdapterListener {
    public final GifsScreen screen;

    public GifListener(GifsScreen screen) {
      this.screen = screen;
    }
  }

  /**
   * The default tab list, rebuilt in place by loadCategories; an empty search query hands this
   * list back to updateCategories.
   */
  public final ArrayList<TabKey> categories = new ArrayList<>();
  public GifTabAdapter categoryAdapter;
  public GifTabPagerAdapter resultsAdapter;
  public int backgroundColor;
  public int tintColor;
  /**
   * True exactly while a non-empty query is shown.
   */
  public boolean isSearching = false;

  public GifsScreen(Context context) {
    super(context);
    initViews(context, null);
  }

  public GifsScreen(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }

  public GifsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context, attrs);
  }

  /**
   * Trims each comma piece and drops blank ones, so " trending, ,Funny " split on commas gives
   * ["trending", "Funny"]; input of only blanks yields an empty list, which loadCategories treats
   * as no config.
   */
  public static ArrayList<String> splitCategories(String[] categorieArray) {
    ArrayList<String> categories = new ArrayList<>();
    for (String c : categorieArray) {
      if (!c.trim().isEmpty()) {
        categories.add(c.trim());
      }
    }

    return categories;
  }

  /**
   * Leaves the search panel first, then picks the mode from the query text: an empty query
   * restores the titled category tabs, and any other text shows one untitled SEARCH tab named
   * after it.
   */
  public final void showSearchResults(SearchQuery.GifQuery gifQuery) {
    ((MediaSearchPanel) presenter).dismissSearch();

    final String searchQuery = gifQuery.searchQuery;
    isSearching = !searchQuery.isEmpty();

    if (searchQuery.isEmpty()) {
      binding.closeBtn.setVisibility(VISIBLE);
      binding.moreEmojiButtons.setVisibility(VISIBLE);
      binding.search.rootView.setVisibility(GONE);
      updateCategories(categories, true);
      return;
    }
    // In search mode.
    binding.search.title.setText(searchQuery);

    binding.closeBtn.setVisibility(GONE);
    binding.moreEmojiButtons.setVisibility(GONE);
    binding.search.rootView.setVisibility(VISIBLE);

    // A query "cats" becomes the single tab ("cats", SEARCH).
    final ArrayList<TabKey> searchTab = new ArrayList<>();
    searchTab.add(new TabKey(searchQuery, TabKey.Tab.SEARCH));
    updateCategories(searchTab, false);
  }

  /**
   * Use this method to replace old categories with new one.
   *
   * @param newCategories List of category tabs to load.
   */
  public final void updateCategories(ArrayList<TabKey> newCategories, boolean hasTitles) {
    // Rebuilds the categories field before newCategories is read, so a caller passing that field
    // hands on the freshly read config list.
    loadCategories();

    // Counts pages from the adapter's old list; each page is found by its position tag and, if it
    // is a GifPickerView, its list is scrolled back to the top.
    int tabCount = ((List) resultsAdapter.items).size();
    for (int i = 0; i < tabCount; i++) {
      View view = binding.pager.findViewWithTag(i);
      if (view instanceof GifPickerView) {
        ((GifPickerView) view).binding.recyclerList.scrollToPosition(0);
      }
    }

    // The pager adapter keeps a copy (see below), which a refill of the categories field leaves.
    categoryAdapter.items = newCategories;
    categoryAdapter.notifyDataSetChanged();

    // Refresh the pages only when the tab list actually changed.
    List<TabKey> oldCategories = (List<TabKey>) resultsAdapter.items;
    // Keeps the old list for the comparison below and gives the pager its own copy.
    resultsAdapter.items = new ArrayList<>(newCategories);
    resultsAdapter.hasTitles = hasTitles;
    // Equal length and equal elements mean no change, so [trending, funny] against [trending,
    // funny] skips the refresh. A differing tab or a different count resets currentPosition to -1
    // and notifies the pager.
    if (oldCategories.size() == newCategories.size()) {
      int size = newCategories.size();
      for (int i = 0; i < size; i++) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(newCategories.get(i), oldCategories.get(i))) {
          resultsAdapter.currentPosition = -1;
          resultsAdapter.notifyDataSetChanged();
          break;
        }
      }
    } else {
      resultsAdapter.currentPosition = -1;
      resultsAdapter.notifyDataSetChanged();
    }

    // Moves the selection to tab 0 and redraws both the old and the new selected row; when the old
    // index was already 0 the same row is notified twice.
    int previousIndex = categoryAdapter.selectedIndex;
    categoryAdapter.selectedIndex = 0;
    categoryAdapter.notifyItemChanged(previousIndex);
    categoryAdapter.notifyItemChanged(categoryAdapter.selectedIndex);
    binding.moreEmojiButtons.scrollToPosition(0);
    binding.pager.setCurrentItem(0, false); // Return to the 1st tab view.
  }

  public final void initViews(Context context, AttributeSet attr) {
    // Inflated without attaching, then added as the only child of this frame.
    final View root = LayoutInflater.from(getContext()).inflate(2131624180, this, false);
    addView(root);

    // Look up every child view; the id of the first missing one is reported.
    int missingId = 2131427499;
    // Each lookup first sets missingId to the id it is about to search. When a nested check fails,
    // missingId names the first absent view and control falls through to the report below.
    if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131427499) != null) {
      missingId = 2131427519;
      AppCompatImageView startIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131427519);
      if (startIcon != null) {
        missingId = 2131427981;
        RecyclerView tabBar = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131427981);
        if (tabBar != null) {
          missingId = 2131427982;
          ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131427982);
          if (pager != null) {
            missingId = 2131428150;
            AppCompatImageView endIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428150);
            if (endIcon != null) {
              missingId = 2131428715;
              View headerView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428715);
              if (headerView != null) {
                KeyboardEditBinding headerBinding = KeyboardEditBinding.bind(headerView);
                missingId = 2131429195;
                View bottomView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131429195);
                if (bottomView != null) {
                  binding =
                      new RecyclerPagerBinding(
                          (ConstraintLayout) root,
                          startIcon,
                          tabBar,
                          pager,
                          endIcon,
                          headerBinding,
                          bottomView);

                  // Colors are read only when the view comes from XML; with the one-argument
                  // constructor, or an unset attribute, they stay 0. The TypedArray is recycled
                  // once read.
                  if (attr != null) {
                    TypedArray a = context.obtainStyledAttributes(attr, R.styleable.selectableColors, 0, 0);
                    backgroundColor = a.getColor(10, 0);
                    tintColor = a.getColor(28, 0);
                    a.recycle();
                  }

                  // Only the categories field is filled here; nothing reaches the adapters until
                  // updateCategories runs.
                  loadCategories();
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returned null, in which case binding stays null and the
    // categories are not loaded.
    ErrorReporter.report(
        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  /**
   * Search method
   *
   * @param isDismissSearch true to search with an empty query instead of the typed text
   */
  public final void searchGifs(boolean isDismissSearch) {
    // With no presenter nothing is searched. With isDismissSearch the query is empty, otherwise it
    // is the header title text, and a null text also skips the call.
    if (presenter != null) {
      CharSequence currentQuery =
          isDismissSearch ? "" : binding.search.title.getText();

      if (currentQuery != null) {
        SearchQuery.GifQuery newQuery = new SearchQuery.GifQuery(currentQuery.toString());
        ((MediaSearchPanel) presenter).showSearch(newQuery);
      }
    }
  }

  public final void loadCategories() {
    // The "trending" category gets its own tab type.
    ArrayList<String> categories =
        splitCategories(AppConfig.getString("gif_categories").split(","));
    // When the config value holds no non-blank names, the comma list in a string resource is used
    // instead.
    if (categories.isEmpty()) {
      categories = splitCategories(getContext().getString(2132082972).split(","));
    }

    this.categories.clear();
    for (String c : categories) {
      // Matches "trending" in any case, so "Trending,Funny" gives one TRENDING tab and one NORMAL
      // tab, in config order.
      boolean isTrending = c.equalsIgnoreCase("trending");
      this.categories.add(new TabKey(c, isTrending ? TabKey.Tab.TRENDING : TabKey.Tab.NORMAL));
    }
  }
}
