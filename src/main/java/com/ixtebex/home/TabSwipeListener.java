package com.ixtebex.home;

import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsEvent;
import analyticslog.AnalyticsLogger;

import app.home.HomePageViewModel;
import app.home.KeyboardSetupFragment;

import app.keyboard.core.DeviceUtils;

import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.w0_2;
import com.google.gson.internal.n_2;

import tracking.EventTracker;

import strings.MessageFormat;

/**
 * Reacts to page changes in the home pager. It keeps the bottom navigation in step, logs analytics
 * and refreshes the page that is shown.
 */
public final class TabSwipeListener implements ViewPager.i_2 {
  public final HomeActivity activity;

  public TabSwipeListener(HomeActivity args) {
    this.activity = args;
  }

  @Override
  public void b(int position) {
    // The swipe event is logged only when the navigation was on a different tab, so re-selecting
    // the current tab logs nothing.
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
          // An unexpected position is reported and returns at once, skipping H(), hiding the
          // keyboard and the per-tab refresh below.
          o2_2.e(n_2.a(position, "Unexpected value: "));
          return;
      }

      AnalyticsLogger.logEvent(event);
    }

    activity.H();

    DeviceUtils.hideKeyboard(activity);

    switch (position) {
      case 0:
        // FragmentPagerAdapter tags its fragments "android:switcher:<pagerId>:<position>". The
        // layouts fragment must already be attached under this tag, or the cast call fails.
        String tag = MessageFormat.concat("android:switcher:", 2131429232, ":0");
        HomePageViewModel viewModel = ((KeyboardSetupFragment) activity.C().C(tag)).getViewModel();
        viewModel.layoutSections.setValue(HomePageViewModel.buildLayoutSections());
        viewModel.layoutItems.setValue(w0_2.b());
        break;
      case 1:
        AnalyticsLogger.logItemEvent(AnalyticsEvent.THEME_METRICS, "theme_store", "landed");
        EventTracker.track(AnalyticsEvent.THEME_METRICS);
        break;
    }

  }

  /**
   * Scroll state changes need no handling.
   */
  @Override
  public void a(int state) {
  }
}
