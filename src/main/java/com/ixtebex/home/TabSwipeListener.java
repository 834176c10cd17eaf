/*
 * Reacts to the home pager settling on a page. It keeps the bottom navigation in step, logs which
 * tab was reached, refreshes the toolbar title through the activity's H and hides the keyboard,
 * then does per-page work for the layouts and themes pages.
 */
package com.ixtebex.home;

import com.ixtebex.R;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;

import app.home.HomePageViewModel;
import app.home.KeyboardSetupFragment;

import app.keyboard.core.DeviceUtils;

import kotlinx.collections.immutable.ExtensionsKt;

import logging.EventLogger;


public final class TabSwipeListener implements ViewPager.OnPageChangeListener {
  public final HomeActivity activity;

  public TabSwipeListener(HomeActivity args) {
    this.activity = args;
  }

  @Override
  public void onPageSelected(int position) {
    // The swipe event is logged only when the navigation did not already show this tab; a position
    // outside 0 to 2 throws.
    if (activity.binding.bottomNavigation.getSelectedTab() != position) {
      activity.binding.bottomNavigation.setSelectedTab(position);
      AnalyticsEvent event;
      switch (position) {
        case 0:
          event = AnalyticsEvent.HOME_PAGE_TAB_SWIPED_TO_LAYOUTS;
          break;
        case 1:
          event = AnalyticsEvent.HOME_PAGE_TAB_SWIPED_TO_THEMES;
          break;
        case 2:
          event = AnalyticsEvent.HOME_PAGE_TAB_SWIPED_TO_SETTINGS;
          break;
        default:
          throw new IllegalStateException("Unexpected value: " + position);
      }

      AnalyticsLogger.logEvent(event);
    }

    activity.H();

    DeviceUtils.hideKeyboard(activity);

    switch (position) {
      case 0:
        String tag = "android:switcher:" + R.id.home_view_pager + ":0";
        // The layouts page is found by the pager's fragment tag, and its view model gets fresh
        // sections and an empty item list.
        HomePageViewModel viewModel = ((KeyboardSetupFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getViewModel();
        viewModel.layoutSections.setValue(HomePageViewModel.buildLayoutSections());
        viewModel.layoutItems.setValue(ExtensionsKt.persistentListOf());
        break;
      case 1:
        AnalyticsLogger.logItemEvent(AnalyticsEvent.THEME_METRICS, "theme_store", "landed");
        EventLogger.logEvent(AnalyticsEvent.THEME_METRICS);
        break;
    }

  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
