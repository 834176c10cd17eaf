/*
 * Robolectric tests of PlanSelectionFragment shown as a sheet on a bare FragmentActivity. The
 * first test fills the shared holders the sheet's tap reads, seeds one active monthly
 * subscription, and checks that option B is chosen and the callback runs once on confirm. The
 * second shows the sheet with no subscription and no callback and expects it to be gone after one
 * idle. tearDown restores the static subscription state between tests.
 */
package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.AnalyticsHolder;
import app.appcontext.AppContextHolder;

import com.ixtebex.settings.SettingsStore;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Manage subscription: the change-plan sheet shows the active subscription's plan as
 * the chosen one, and confirming runs the caller's callback and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanSelectionFragmentTest {

    @After
    public void tearDown() {
        SubscriptionManager.mutableSubscriptionState.setValue(SubscriptionState.DEFAULT);
    }

    @Test
    public void theSheetMarksTheMonthlyPlanAndConfirmingRunsTheCallback() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.analytics = new AnalyticsHolder(app);
        // The keyboard settings the tap's key feedback reads (the Application loads them at start).
        SettingsStore.INSTANCE.prefs = app.getSharedPreferences("plan_test", 0);
        SettingsStore.INSTANCE.localPrefs = app.getSharedPreferences("plan_test_local", 0);
        SettingsStore.INSTANCE.resources = app.getResources();
        SettingsStore.INSTANCE.init(app, null);
        String monthly = SubscriptionPlans.defaultPlanSets.get("plan_set_99_950").getMonthlyPlan().getProductId();
        // The subscription is for the monthly product, and with it active the sheet checks
        // rbOptionB, so option B is the monthly row.
        Subscription active = new Subscription(monthly, "token-1", false, true, Boolean.TRUE, true, null, Boolean.FALSE);
        SubscriptionManager.mutableSubscriptionState.setValue(new SubscriptionState(20, Collections.singletonList(active)));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        // The constructor's argument is the confirm callback; the counter records how many times
        // it runs.
        PlanSelectionFragment sheet = new PlanSelectionFragment(confirmed::incrementAndGet);
        sheet.show(activity.getSupportFragmentManager(), "plan_selection");
        // show only commits a fragment transaction; idle runs it, so the binding exists before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sheet.binding.rbOptionB.isChecked());
        assertFalse(sheet.binding.rbOptionA.isChecked());
        assertEquals(View.VISIBLE, sheet.binding.titleA.getVisibility());

        sheet.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.get());
        // After confirm and an idle, the tag finds nothing: the sheet has dismissed itself.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("plan_selection"));
    }

    @Test
    public void withoutAnActiveSubscriptionTheSheetClosesAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The no-argument sheet has no callback, and the subscription state is DEFAULT (left by
        // tearDown or never changed), so nothing is active.
        PlanSelectionFragment sheet = new PlanSelectionFragment();
        sheet.show(activity.getSupportFragmentManager(), "plan_selection");
        shadowOf(Looper.getMainLooper()).idle();

        // A single idle is enough for the sheet to find no active subscription and remove itself.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("plan_selection"));
    }
}
