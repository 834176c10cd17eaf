/*
 * Configures an inflated StickersScreen for a MediaSearchPanel. It sets the panel's sticker panel
 * as the screen's view model and the panel as its media page listener, then builds two
 * StickerTabsAdapters from them and attaches them to firstPager and secondPager. It also sets up
 * the tab RecyclerView and installs the click listeners. Order matters: each read of
 * stickerScreenViewModel, mMediaPageListener or either adapter field throws
 * UninitializedPropertyAccessException while that field is null, so each is assigned before it is
 * read.
 */
package app.media.page;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.KeyboardEditBinding;
import app.ui.binding.StickerChooserBinding;

import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickersScreen;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import app.obdelia.ExpandToggleClickListener;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.ClickDispatcher;
import app.listeners.DialogClickListener;

import app.mediasearch.MediaPageListener;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsClickListener;

import app.stickers.ui.MediaPageClickListener;
import app.stickers.ui.MediaPageRetryListener;
import app.stickers.ui.ResetRecentListener;
import app.stickers.ui.ShowStickerMenuListener;
import app.stickers.ui.StickerTabsAdapter;

/**
 * As with the GIF initializer, the target type depends on the callback. dispatch expects a
 * ViewState, register a MessageBus, onAttached a MediaSearchPanel and onCancel a
 * CancelCallback.Listener. Only onAttached is the app's; the other three were library callbacks
 * merged into this class, and the libraries keep their own.
 */
public final class StickersScreenInitializer
    implements InflateListener {
  public final Object target;

  public StickersScreenInitializer(Object target) {
    this.target = target;
  }

  @Override
  public void onAttached(View rootView) {
    MediaSearchPanel panel = (MediaSearchPanel) this.target;
    StickersScreen screen = (StickersScreen) rootView;
    StickerPanel stickerPanel = panel.keyboard.stickerPanel;
    ViewPager.OnPageChangeListener pageChangeListener = screen.pageChangeListener;
    StickerChooserBinding binding = screen.binding;
    // Throws NullPointerException if the keyboard has no sticker panel, before the screen is
    // changed.
    stickerPanel.getClass();
    screen.stickerScreenViewModel = stickerPanel;
    screen.mMediaPageListener = panel;
    Context context = screen.getContext();
    context.getClass();
    StickerPanel viewModel = screen.stickerScreenViewModel;
    // Cannot fail right after the assignment above; the check enforces the rule that the field be
    // set before it is read.
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
      throw null;
    }
    MediaPageListener mediaListener = screen.mMediaPageListener;
    if (mediaListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mMediaPageListener");
      throw null;
    }
    StickerTabsAdapter tabsAdapter =
        new StickerTabsAdapter(context, viewModel, mediaListener);
    screen.stickerCategoryPagerAdapter = tabsAdapter;
    context = screen.getContext();
    context.getClass();
    viewModel = screen.stickerScreenViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
      throw null;
    }
    mediaListener = screen.mMediaPageListener;
    if (mediaListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mMediaPageListener");
      throw null;
    }
    // A separate adapter, built from the same view model and listener, for the search-result
    // pager.
    tabsAdapter =
        new StickerTabsAdapter(context, viewModel, mediaListener);
    screen.searchResultCategoryPagerAdapter = tabsAdapter;
    CustomStickerTypeChooserView typeChooserView = binding.typeChooser;
    KeyboardEditBinding innerBinding = binding.innerPagerBinding;
    typeChooserView.setVm(stickerPanel);
    // 0 and 8 are View.VISIBLE and View.GONE, so the title shows in place of the text field.
    innerBinding.title.setVisibility(0);
    innerBinding.editText.setVisibility(8);
    ViewListenerBinder.setOptionalClickListener(innerBinding.imgErase, new MediaPageClickListener(screen));
    ViewListenerBinder.setOptionalClickListener(innerBinding.rootView, new ClickDispatcher(2, screen));
    DialogClickListener tabClickListener =
        new DialogClickListener(2, stickerPanel);
    ViewListenerBinder.setOptionalClickListener(binding.tabIcon, tabClickListener);
    ViewPager firstPagerView =
        binding.firstPager;
    // Re-adding must not register the same page listener twice
    // ViewPager keeps this list null until the first listener is added, so the removal is skipped
    // then.
    firstPagerView.removeOnPageChangeListener(pageChangeListener);
    firstPagerView.addOnPageChangeListener(pageChangeListener);
    StickerTabsAdapter tabsAdapter2 =
        screen.stickerCategoryPagerAdapter;
    if (tabsAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryPagerAdapter");
      throw null;
    }
    firstPagerView.setAdapter(tabsAdapter2);
    ViewPager secondPagerView =
        binding.secondPager;
    tabsAdapter2 =
        screen.searchResultCategoryPagerAdapter;
    if (tabsAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("searchResultCategoryPagerAdapter");
      throw null;
    }
    secondPagerView.setAdapter(tabsAdapter2);
    RecyclerView gridView =
        binding.recyclerList;
    gridView.setHasFixedSize(true);
    Context gridContext = gridView.getContext();
    gridContext.getClass();
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 40 dp is converted to pixels for this display; at
    // density 2.0 the spacing is 80.
    int spacing =
        (int) android.util.TypedValue.applyDimension(1, 40, gridContext.getResources().getDisplayMetrics());
    Context managerContext =
        gridView.getContext();
    // requireNonNull stops with NullPointerException rather than handing a null context to the
    // layout manager.
    RecyclerView.LayoutManager layoutManager =
        new SmoothScrollByOffsetLinearLayoutManager(
            Objects.requireNonNull(managerContext), spacing);
    gridView.setItemAnimator(null);
    gridView.setLayoutManager(layoutManager);
    // The tab list's adapter is screen.categoryTabs, which is not assigned in this initializer.
    gridView.setAdapter(screen.categoryTabs);
    SettingsClickListener moreClickListener =
        new SettingsClickListener(1, screen);
    ViewListenerBinder.setOptionalClickListener(binding.moreIcon, moreClickListener);
    ExpandToggleClickListener backClickListener =
        new ExpandToggleClickListener(1, screen);
    binding.backIcon.setOnClickListener(backClickListener);
    // The tabIcon and searchIcon listeners get only stickerPanel, doneButton's listener gets both
    // stickerPanel and the screen, and the rest get the screen.
    ShowStickerMenuListener doneClickListener =
        new ShowStickerMenuListener(stickerPanel, screen);
    ViewListenerBinder.setOptionalClickListener(binding.doneButton, doneClickListener);
    MediaPageRetryListener closeClickListener =
        new MediaPageRetryListener(screen);
    ViewListenerBinder.setOptionalClickListener(binding.closeIcon, closeClickListener);
    ResetRecentListener searchClickListener =
        new ResetRecentListener(stickerPanel);
    ViewListenerBinder.setOptionalClickListener(binding.searchIcon, searchClickListener);
  }
}
