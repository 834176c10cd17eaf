package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-time premium purchase from the start: the Settings page's "Premium" row opens
 * the premium screen; "Buy" goes to Play Billing, which is not on this device, so premium stays
 * off, the purchase offer stays shown and the user is told why.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPremiumBuyTest {

    @Test
    public void buyingPremiumWithoutPlayStoreLeavesItLocked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTaps.tap(home.getWindow().getDecorView(), "Premium");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumfeaturesActivity.class.getName(), started.getComponent().getClassName());

        PremiumfeaturesActivity premium = Robolectric.buildActivity(PremiumfeaturesActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTaps.tap(premium.getWindow().getDecorView(), "Buy");

        assertEquals(PurchaseResult.ServiceDisconnected.message, ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionManager.isPremium());
        assertEquals(View.VISIBLE, premium.binding.secondSection.getVisibility());
    }
}
