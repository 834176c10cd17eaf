package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.subscription.PurchaseResultObserver;
import appconfig.settings.AppConfig;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;

import java.util.Collections;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscribing from the start: on the home screen's Settings page the writing-assistant row (unlocked by
 * the writing_assistant_enable setting) opens the subscription page; "Subscribe" goes to Play
 * Billing, which is not on this device, so the user stays unpaid and is told so. A completed
 * purchase leads on to the writing assistant page only once the subscription is active.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSubscribeTest {

    @Test
    public void settingsRowOpensThePlansAndSubscribingStaysUnpaid() {
        AppConfig.setValue("writing_assistant_enable", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();

        ScreenTaps.tap(root, "Writing assistant");

        Fragment settings = FragmentManager.findFragment(root.findViewById(R.id.settings_nav_host));
        NavHostFragment host = (NavHostFragment) settings.getChildFragmentManager().findFragmentById(R.id.settings_nav_host);
        assertEquals(R.id.paymentsFragment, host.getNavController().getCurrentDestination().getId());
        SubscriptionFragment page = (SubscriptionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page.binding.txtRelativeStart.getText().toString().startsWith("Free trial"));

        // The plans show above the Subscribe button; picking Yearly prices the button by the year.
        ScreenTaps.tap(page.getView(), "Yearly");
        assertEquals("Save 20%", page.binding.successfulKeysBinding.titleView.getText().toString());
        assertEquals("Subscribe for ₹950 / year", page.binding.successfulKeysBinding.actionButton.getText().toString());
        assertTrue(page.binding.successfulKeysBinding.titleView.getBottom() <= page.binding.successfulKeysBinding.actionButton.getTop());

        ScreenTaps.tap(page.getView(), page.binding.successfulKeysBinding.actionButton.getText().toString());

        assertEquals(PurchaseResult.ServiceDisconnected.message, ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionManager.hasActiveSubscription());
        assertFalse(SubscriptionManager.isPremium());

        // A completed purchase counts only once the subscription is active; then the page gives
        // way to the writing assistant page.
        new PurchaseResultObserver(page).accept(PurchaseResult.Complete.INSTANCE);
        assertEquals("Couldn't update now. Try again", ShadowToast.getTextOfLatestToast());
        SubscriptionManager.mutableSubscriptionState.setValue(new SubscriptionState(0, Collections.singletonList(
                new Subscription("sku", "token", false, true, Boolean.TRUE, true, null, Boolean.FALSE))));
        new PurchaseResultObserver(page).accept(PurchaseResult.Complete.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.cylero, host.getNavController().getCurrentDestination().getId());
        host.getNavController().popBackStack();
        assertEquals(R.id.keyboard, host.getNavController().getCurrentDestination().getId());
    }

    @After
    public void tearDown() {
        SubscriptionManager.mutableSubscriptionState.setValue(SubscriptionState.DEFAULT);
    }
}
