/*
 * Runs one of five one-argument actions chosen by kind, so one class serves as several callbacks.
 * The kind fixes what types target and the argument must have: impressions for an app suggestion,
 * an immutable copy of a map entry, the start of a loading animation, home menu navigation, or
 * forwarding a subscription state. Every branch returns Unit except the entry copy, which returns
 * the new entry, and the menu, which returns true.
 */
package app.bindings;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.about.AboutUs;
import com.ixtebex.appconfig.AppConfigActivity;
import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.subscription.SubscriptionStateHandler;
import app.ui.binding.VideoPlayerBinding;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.Map;

import java.util.List;

/**
 * Bundles several one-argument actions; {@link #kind} selects which one runs.
 */
public final class SwitchingActionHandler implements Function1 {

    /**
     * 0 impressions, 1 entry copy, 2 loading animation, 3 home menu, any other value subscription
     * state.
     */
    public final int kind;
    public final Object target;

    public SwitchingActionHandler(int kind, Object obj) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                VellaBexView view = (VellaBexView) target;
                AppSuggestionModel appSuggestionModel = (AppSuggestionModel) obj;
                VellaBexController controller = view.controller;
                // A missing controller throws an uninitialized-property exception before any
                // impression is sent.
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                List<String> impressionUrls = appSuggestionModel.get_impressionUrls();
                // Missing impression URLs become an empty list.
                controller.sendImpressions(impressionUrls == null ? EmptyList.INSTANCE : impressionUrls);
                return Unit.INSTANCE;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) target;
                // Copies the key and value of the target entry, so later changes to that entry do
                // not show in the copy; the argument is not used.
                return new AbstractMap.SimpleImmutableEntry(entry);
            }
            case 2: {
                VideoPlayerBinding binding = (VideoPlayerBinding) target;
                binding.toolbarHeader.setVisibility(View.VISIBLE);
                LottieAnimationView loadingAnimation = binding.lottieAnimationView;
                // Restarts from the first frame at double speed every time this runs.
                loadingAnimation.setFrame(0);
                loadingAnimation.setSpeed(2f);
                loadingAnimation.playAnimation();
                // Hides the overlay while the header and animation are shown.
                binding.overlayIncludeId.root.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            case 3: {
                HomeActivity homeActivity = (HomeActivity) target;
                MenuItem item = (MenuItem) obj;
                int itemId = item.getItemId();
                // Each id opens one screen; the about and premium screens also log an event and
                // slide in from the right.
                if (itemId == 2131427347) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.ABOUT_US_OPENED);
                    homeActivity.startActivity(new Intent(homeActivity, AboutUs.class));
                    homeActivity.overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_right, com.ixtebex.R.anim.settings_slide_out_left);
                } else if (itemId == 2131427470) {
                    homeActivity.startActivity(new Intent(homeActivity, AppConfigActivity.class));
                } else if (itemId == 2131428938) {
                    homeActivity.startActivity(new Intent(homeActivity, TilesTestingActivity.class));
                } else if (itemId == 2131429175) {
                    homeActivity.startActivity(new Intent(homeActivity, UserDictViewerActivity.class));
                } else if (itemId != 2131428508 && itemId == 2131428647) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.PREMIUM_REMOVE_ADS_CLICKED);
                    homeActivity.startActivity(new Intent(homeActivity, PremiumfeaturesActivity.class));
                    homeActivity.overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_right, com.ixtebex.R.anim.settings_slide_out_left);
                }
                // True for every item, including ids that match no branch and so do nothing.
                return Boolean.TRUE;
            }
            default: {
                SubscriptionStateHandler handler = (SubscriptionStateHandler) target;
                SubscriptionState state = (SubscriptionState) obj;
                // Passes the state on as given and returns Unit regardless of the handler's
                // result.
                handler.invoke(state);
                return Unit.INSTANCE;
            }
        }
    }
}
