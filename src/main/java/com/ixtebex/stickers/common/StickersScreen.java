/*
 * Inflates the sticker chooser layout, looks up each required child view in turn and keeps them
 * together in a StickerChooserBinding. After that it switches which parts of the layout are
 * visible as a StickerPanel reports state and category changes through the Listener callbacks. The
 * panel comes from stickerScreenViewModel, which must be assigned before the view is attached or a
 * page event arrives, or an uninitialized-property exception is thrown. Attaching registers this
 * view as the panel's listener and replays the stored category selection. Detaching clears that
 * listener and the panel's previewHolder, while PageChangeListener feeds pager swipes back into
 * the panel and logs the chosen category.
 */
package com.ixtebex.stickers.common;

import errors.ErrorReporter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;
import app.mediasearch.MediaPageListener;
import app.stickers.config.Tab;
import app.stickers.ui.StickerCategoryAdapter;
import app.stickers.ui.StickerPageController;
import app.stickers.ui.StickerPageView;
import app.stickers.ui.StickerTabsAdapter;
import app.stickers.ui.StickersScreenHolder;
import app.ui.binding.KeyboardEditBinding;
import app.ui.binding.StickerChooserBinding;
import app.ui.binding.ListScreenBinding;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class StickersScreen extends FrameLayout implements StickerPanel.Listener {
	/**
	 * Assigned 0 in the static initializer below.
	 */
	public static final int INITIAL_PAGE;
	/**
	 * Holds every child found in the constructor; it is assigned only on the path where all
	 * lookups succeed.
	 */
	public final StickerChooserBinding binding;
	/**
	 * Adapter for the category strip; onCategorySelected moves its selectedPosition and redraws
	 * the old and new rows.
	 */
	public final StickerCategoryAdapter categoryTabs;
	/**
	 * Backs secondPager with the single search-result category, so it must be set before a
	 * SearchStickerType state arrives.
	 */
	public StickerTabsAdapter searchResultCategoryPagerAdapter;
	/**
	 * Its category count bounds the loop in refreshVisibleStickerPages; it must be set before a
	 * default or selection state arrives.
	 */
	public StickerTabsAdapter stickerCategoryPagerAdapter;
	/**
	 * Read by the attach, detach and page callbacks, each of which throws if this is still unset.
	 */
	public StickerPanel stickerScreenViewModel;
	public MediaPageListener mMediaPageListener;
	/**
	 * Forwards pager scroll and page-selection events to the panel.
	 */
	public final PageChangeListener pageChangeListener;

	static {
		INITIAL_PAGE = 0;
	}

	public StickersScreen(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Calling getClass on a null reference throws NullPointerException, so both arguments must
		// be non-null.
		context.getClass();
		attrs.getClass();
		// Inflated with attachToRoot false and then added explicitly, so the inflated root can
		// also be cast and stored as the binding's root.
		View view = LayoutInflater.from(this.getContext()).inflate(2131624323, this, false);
		addView(view);
		// Each step sets missingId before its lookup, so a null result leaves the failing ID here
		// for the report below; for example, if the done button is absent, the chain stops with
		// missingId holding the button's ID.
		int missingId = 2131427499;
		// The Barrier, and the TextView checked further down, only have to exist; neither is kept
		// in the binding.
		if ((Barrier) ViewBindings.findChildViewById(view, 2131427499) != null) {
			missingId = 2131427516;
			AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131427516);
			if (imageView1 != null) {
				missingId = 2131427522;
				AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131427522);
				if (imageView2 != null) {
					missingId = 2131427523;
					AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131427523);
					if (imageView3 != null) {
						missingId = 2131427524;
						AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131427524);
						if (imageView4 != null) {
							missingId = 2131427575;
							Button doneButton = (Button) ViewBindings.findChildViewById(view, 2131427575);
							if (doneButton != null) {
								missingId = 2131427714;
								if ((TextView) ViewBindings.findChildViewById(view, 2131427714) != null) {
									missingId = 2131427731;
									CustomStickerTypeChooserView typeChooser =
										(CustomStickerTypeChooserView) ViewBindings.findChildViewById(view, 2131427731);
									if (typeChooser != null) {
										missingId = 2131427757;
										ConstraintLayout tabLayout =
											(ConstraintLayout) ViewBindings.findChildViewById(view, 2131427757);
										if (tabLayout != null) {
											missingId = 2131428194;
											AppCompatImageView imageView5 =
												(AppCompatImageView) ViewBindings.findChildViewById(view, 2131428194);
											if (imageView5 != null) {
												missingId = 2131428714;
												ConstraintLayout pagerLayout =
													(ConstraintLayout) ViewBindings.findChildViewById(view, 2131428714);
												if (pagerLayout != null) {
													missingId = 2131428715;
													View innerPagerView = ViewBindings.findChildViewById(view, 2131428715);
													if (innerPagerView != null) {
														// The included child layout gets its own binding;
														// its title view is written by the search state.
														KeyboardEditBinding innerPagerBinding =
															KeyboardEditBinding.bind(innerPagerView);
														missingId = 2131428732;
														ConstraintLayout bottomLayout =
															(ConstraintLayout) ViewBindings.findChildViewById(view, 2131428732);
														if (bottomLayout != null) {
															missingId = 2131428828;
															ViewPager firstPager =
																(ViewPager) ViewBindings.findChildViewById(view, 2131428828);
															if (firstPager != null) {
																missingId = 2131428836;
																ViewPager secondPager =
																	(ViewPager) ViewBindings.findChildViewById(view, 2131428836);
																if (secondPager != null) {
																	missingId = 2131428840;
																	ConstraintLayout footerLayout =
																		(ConstraintLayout) ViewBindings.findChildViewById(view, 2131428840);
																	if (footerLayout != null) {
																		missingId = 2131428842;
																		RecyclerView recyclerList =
																			(RecyclerView) ViewBindings.findChildViewById(view, 2131428842);
																		if (recyclerList != null) {
																			missingId = 2131429179;
																			View childView1 = ViewBindings.findChildViewById(view, 2131429179);
																			if (childView1 != null) {
																				missingId = 2131429195;
																				View childView2 = ViewBindings.findChildViewById(view, 2131429195);
																				if (childView2 != null) {
																					// Reached only when every lookup above returned a
																					// view.
																					this.binding = new StickerChooserBinding(
																						(ConstraintLayout) view,
																						imageView1,
																						imageView2,
																						imageView3,
																						imageView4,
																						doneButton,
																						typeChooser,
																						tabLayout,
																						imageView5,
																						pagerLayout,
																						innerPagerBinding,
																						bottomLayout,
																						firstPager,
																						secondPager,
																						footerLayout,
																						recyclerList,
																						childView1,
																						childView2);
																					// Tab colours are derived from this view's
																					// attributes and handed to the category adapter with
																					// a holder wrapping this screen.
																					ColorStateList tabColors = DeviceUtils.createCheckedColorStateList(
																						this.getContext(),
																						attrs,
																						10,
																						28);
																					this.categoryTabs = new StickerCategoryAdapter(
																						new StickersScreenHolder(this),
																						tabColors);
																					this.pageChangeListener = new PageChangeListener();
																					// Returning here skips the failure path below.
																					return;
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached when any lookup returned null: the resource name of missingId is reported, and
		// throw null then raises NullPointerException, so construction never completes.
		ErrorReporter.report("Missing required view with ID: ".concat(
			view.getResources().getResourceName(missingId)));
		throw null;
	}

	// Reloads the pages around the current item that are also around the given position and scrolls them to the top.
	public static void resetOverlappingPages(ViewPager stickerPager, int position) {
		// Example: current item 3 gives {2, 3, 4} and position 4 gives {3, 4, 5}, so pages 3 and 4
		// are refreshed; with position 6 the sets share nothing and no page is touched.
		int currentItem = stickerPager.getCurrentItem();
		Set currentPageIndexes = SetsKt.setOf(new Integer[] {currentItem, currentItem - 1, currentItem + 1});
		Set pageIndexes = SetsKt.setOf(new Integer[] {position, position - 1, position + 1});
		Iterable currentPages = (Iterable) currentPageIndexes;
		Iterable targetPages = (Iterable) pageIndexes;
		Set pageIndexesToRefresh = CollectionsKt.toMutableSet(currentPages);
		pageIndexesToRefresh.retainAll(
			targetPages instanceof Collection ? (Collection) targetPages : CollectionsKt.toList(targetPages));
		for (Number pageIndex : (Set<Number>) pageIndexesToRefresh) {
			// Pages are found by a tag equal to their index; indexes with no matching child, such
			// as -1, give null and are skipped by the instanceof check.
			View view = stickerPager.findViewWithTag(pageIndex.intValue());
			if (view instanceof StickerPageView) {
				StickerPageView stickerPageView = (StickerPageView) view;
				StickerPageController pageListener = stickerPageView.vm;
				// Live tabs are not reloaded, but they are still scrolled to the top below.
				if (!pageListener.getSource().isLiveTab()) {
					pageListener.reload();
				}

				ListScreenBinding stickerViewBinding = stickerPageView.stickerViewBinding;
				if (stickerViewBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("stickerViewBinding");
					throw null;
				}
				stickerViewBinding.recyclerView.scrollToPosition(0);
			}
		}
	}

	@Override
	public final void onPanelStateChanged(final StickerType stickerType) {
		stickerType.getClass();
		// The custom type chooser takes the screen, with the footer shown and both pagers, the
		// tabs and the bottom bar hidden.
		if (stickerType.equals(StickerType.CustomStickerTypeChoose.INSTANCE)) {
			this.binding.footerLayout.setVisibility(0);
			this.binding.typeChooser.setVisibility(0);
			this.binding.pagerLayout.setVisibility(8);
			this.binding.tabLayout.setVisibility(8);
			this.binding.bottomLayout.setVisibility(8);
			this.binding.secondPager.setVisibility(8);
			this.binding.firstPager.setVisibility(8);
			this.binding.secondPager.setVisibility(8);
		} else if (stickerType.equals(StickerType.DefaultStickerType.INSTANCE)) {
			this.binding.tabLayout.setVisibility(0);
			this.binding.firstPager.setVisibility(0);
			this.binding.bottomLayout.setVisibility(8);
			this.binding.footerLayout.setVisibility(8);
			this.binding.pagerLayout.setVisibility(8);
			this.binding.secondPager.setVisibility(8);
			this.binding.typeChooser.setVisibility(8);
			this.refreshVisibleStickerPages();
		} else if (stickerType instanceof StickerType.SearchStickerType) {
			ViewPager viewPager = this.binding.secondPager;
			// The current item is captured before updateCategories runs, so the reset below
			// centres on the page that was showing.
			int count = this.binding.secondPager.getCurrentItem();
			StickerTabsAdapter stickerTabsAdapter = this.searchResultCategoryPagerAdapter;
			if (stickerTabsAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("searchResultCategoryPagerAdapter");
				throw null;
			}
			Tab.NetworkTab searchResult = ((StickerType.SearchStickerType) stickerType).result;
			// The search adapter is given a one-element list holding just the result tab.
			boolean result = stickerTabsAdapter.updateCategories(CollectionsKt.listOf(searchResult));
			this.binding.innerPagerBinding.title.setText(searchResult.name);
			viewPager.setVisibility(0);
			this.binding.pagerLayout.setVisibility(0);
			this.binding.bottomLayout.setVisibility(8);
			this.binding.tabLayout.setVisibility(8);
			this.binding.footerLayout.setVisibility(8);
			this.binding.firstPager.setVisibility(8);
			this.binding.typeChooser.setVisibility(8);
			// Visible pages are reset only when updateCategories returns false; if the current
			// item equals count, the whole set {count-1, count, count+1} is refreshed.
			if (!result) {
				StickersScreen.resetOverlappingPages(viewPager, count);
			}
		} else if (stickerType instanceof StickerType.SelectionStickerType) {
			// The done button label is picked from two string resources according to isHideAction.
			this.binding.doneButton.setText(
				!(((StickerType.SelectionStickerType) stickerType).isHideAction) ? 2132082836 : 2132083253);
			this.binding.bottomLayout.setVisibility(0);
			this.binding.pagerLayout.setVisibility(8);
			this.binding.tabLayout.setVisibility(8);
			this.binding.footerLayout.setVisibility(8);
			this.binding.secondPager.setVisibility(8);
			// In selection mode the category pager stays visible above the bottom bar.
			this.binding.firstPager.setVisibility(0);
			this.binding.secondPager.setVisibility(8);
			this.binding.typeChooser.setVisibility(8);
			this.refreshVisibleStickerPages();
		} else {
			throw new kotlin.NoWhenBranchMatchedException();
		}
	}

	@Override
	public final void onCategorySelected(final int position, final Tab tab,
		final StickerPanel.ScrollMode scrollMode) {
		tab.getClass();
		scrollMode.getClass();
		ViewPager firstPager = this.binding.firstPager;
		RecyclerView recyclerList = this.binding.recyclerList;
		// The page change is skipped when the pager is already there; it animates only in
		// SmoothScrollToPosition mode.
		if (firstPager.getCurrentItem() != position) {
			this.binding.firstPager.setCurrentItem(position,
				scrollMode == StickerPanel.ScrollMode.SmoothScrollToPosition);
		}

		StickerCategoryAdapter tabsAdapter = this.categoryTabs;
		int previousPosition = tabsAdapter.selectedPosition;
		int selectedIndex = tabsAdapter.items.indexOf(tab);
		tabsAdapter.selectedPosition = selectedIndex;
		// The previously selected row is always redrawn; the new one is redrawn only when the tab
		// was found in items.
		tabsAdapter.notifyItemChanged(previousPosition);
		if (selectedIndex != -1) {
			tabsAdapter.notifyItemChanged(selectedIndex);
		}

		// The strip scroll target falls back to 0 when the tab is absent or built-in; for example,
		// a non-built-in tab at index 5 scrolls to 5, while a built-in one at 5 scrolls to 0.
		if (selectedIndex == -1 || StickerCategoryAdapter.isBuiltIn(tab)) {
			selectedIndex = 0;
		}

		switch (scrollMode) {
			case ScrollToStart: {
				recyclerList.scrollToPosition(0);
				return;
			}
			case ScrollToPosition: {
				recyclerList.scrollToPosition(selectedIndex);
				return;
			}
			case SmoothScrollToPosition: {
				// With layout suppressed, or with no LayoutManager below, the smooth scroll is
				// dropped rather than attempted.
				if (recyclerList.isLayoutSuppressed()) {
					return;
				}

				RecyclerView.LayoutManager layoutManager = recyclerList.getLayoutManager();
				if (layoutManager == null) {
					Log.e("RecyclerView",
						"Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
					return;
				}

				recyclerList.smoothScrollToPosition(selectedIndex);
				return;
			}
			default: {
				throw new kotlin.NoWhenBranchMatchedException();
			}
		}
	}

	/**
	 * Redraws each category page that the first pager currently holds as a child view.
	 */
	public final void refreshVisibleStickerPages() {
		StickerTabsAdapter pagerAdapter = this.stickerCategoryPagerAdapter;
		if (pagerAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryPagerAdapter");
			throw null;
		}

		int size = pagerAdapter.categories.size();
		for (int i = 0; i < size; i++) {
			// findViewWithTag returns null for pages the ViewPager is not holding as children, so
			// only those pages are refreshed.
			View stickerPageView = this.binding.firstPager.findViewWithTag(i);
			if (stickerPageView instanceof StickerPageView) {
				((StickerPageView) stickerPageView).refresh();
			}
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		StickerPanel viewModel = this.stickerScreenViewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
			throw null;
		}

		// The listener is registered before the replay, so the onCategorySelected call below
		// reaches this view.
		viewModel.listener = this;
		Pair selected = viewModel.selectedCategory;
		if (selected != null) {
			// The stored pair holds the page index and its tab; it is stored back unchanged and
			// replayed with ScrollToPosition, which moves the strip without animation.
			int index = ((Number) selected.getFirst()).intValue();
			Tab variable = (Tab) selected.getSecond();
			StickerPanel.ScrollMode scroll = StickerPanel.ScrollMode.ScrollToPosition;
			viewModel.selectedCategory = new Pair<>(index, variable);
			StickerPanel.Listener listener = viewModel.listener;
			if (listener != null) {
				listener.onCategorySelected(index, variable, scroll);
			}

			// After the replay, the panel re-evaluates its visibility.
			viewModel.updateVisibility();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		StickerPanel viewModel = this.stickerScreenViewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
			throw null;
		}

		// The listener is cleared before the replay, so listener below is null and
		// onCategorySelected is not invoked; only the pair store and updateVisibility take effect.
		viewModel.listener = null;
		Pair selected = viewModel.selectedCategory;
		if (selected != null) {
			int index = ((Number) selected.getFirst()).intValue();
			Tab variable = (Tab) selected.getSecond();
			StickerPanel.ScrollMode scroll = StickerPanel.ScrollMode.ScrollToPosition;
			viewModel.selectedCategory = new Pair<>(index, variable);
			StickerPanel.Listener listener = viewModel.listener;
			if (listener != null) {
				listener.onCategorySelected(index, variable, scroll);
			}

			viewModel.updateVisibility();
		}

		viewModel = this.stickerScreenViewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
			throw null;
		}

		// The preview holder is released together with the listener.
		viewModel.previewHolder = null;
	}

	/**
	 * Inner class reading the enclosing screen's stickerScreenViewModel on every event.
	 */
	final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

		@Override
		public final void onPageScrolled(int page, float positionOffset, int position) {
			// ViewPager passes the offset in pixels as the third argument; beyond 200 in either
			// direction the panel is reset to the default state, so -250 resets and 150 does
			// nothing.
			if (Math.abs(position) > 200) {
				StickerPanel viewModel = StickersScreen.this.stickerScreenViewModel;
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
					throw null;
				}
				viewModel.panelState = StickerType.DefaultStickerType.INSTANCE;
				viewModel.refreshPanel();
				return;
			}
		}

		@Override
		public final void onPageSelected(int position) {
			StickerPanel viewModel = StickersScreen.this.stickerScreenViewModel;
			if (viewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
				throw null;
			}
			// The panel selects the category at the new page with smooth strip scrolling, and the
			// returned tab's id becomes the logged category.
			String category = viewModel.selectCategory(position, StickerPanel.ScrollMode.SmoothScrollToPosition).getId();
			Bundle stickerIconClicked = new Bundle();
			// The event carries the page index under "position" and the tab id under
			// "item_category".
			stickerIconClicked.putInt("position", position);
			stickerIconClicked.putString("item_category", category);
			AnalyticsLogger.logEventWithParams(AnalyticsEvent.STICKER_CATEGORY_SELECTED, stickerIconClicked);
		}
	}
}
