/*
 * Click handler for the premium entries on the settings home screen. It logs one analytics event
 * chosen by isSubscription, then navigates from the keyboard destination: to the payments fragment
 * for a subscription, otherwise to the remove-ads dialog.
 */
package app.settings;

import android.view.View;

import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

public final class PremiumActionListener implements View.OnClickListener {
  public final boolean isSubscription;
  public final SettingsHomeFragment fragment;

  public PremiumActionListener(boolean isSubscription, SettingsHomeFragment fragment) {
    this.isSubscription = isSubscription;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Logging comes first, so the click is recorded before any navigation work runs.
    AnalyticsLogger.logEvent(
        isSubscription
            ? AnalyticsEvent.PREMIUM_SUBSCRIPTION_CLICKED
            : AnalyticsEvent.PREMIUM_REMOVE_ADS_CLICKED);
    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    // The same flag picks both the logged event and the navigation target, so the two always stay
    // paired.
    if (isSubscription) {
      NavigationHelper.navigateToSettingsPage(
          navController, R.id.keyboard, R.id.actionPaymentsFragment, null);
    } else {
      NavigationHelper.navigateToSettingsPage(
          navController, R.id.keyboard, R.id.actionRemoveAdsDialog, null);
    }
  }
}
