/*
 * Shows SubscriptionFragment on its own in a bare FragmentActivity and checks the texts and
 * visibilities on its binding. Each test seeds SubscriptionManager.mutableSubscriptionState before
 * calling show, so the fragment's first bind reads that state. The countdown test instead calls
 * bindSubscription directly with a made-up expiring subscription. tearDown puts the state back to
 * DEFAULT because it is reached through the class and is shared by every test in the run.
 */
package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Subscription page: without a paid subscription the page shows the free trial and the
 * plan picker; an expiring subscription counts down to its next billing date.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {

    @After
    public void tearDown() {
        // Without this reset, the tries count or subscriptions one test seeds would be what the
        // next test's fragment shows.
        SubscriptionManager.mutableSubscriptionState.setValue(SubscriptionState.DEFAULT);
    }

    private SubscriptionFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscriptionFragment fragment = new SubscriptionFragment();
        // commitNow attaches the fragment and creates its views before returning, so the binding
        // is usable as soon as show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work queued on the main looper, so the fragment has taken in the current state
        // before any assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void unpaidShowsTheTrialAndThePlanPicker() {
        // With 3 tries left and no subscriptions, the trial line reads "Free trial ends after 3
        // tries".
        SubscriptionManager.mutableSubscriptionState.setValue(new SubscriptionState(3, Collections.emptyList()));
        SubscriptionFragment fragment = show();

        assertEquals("Free trial ends after 3 tries", fragment.binding.txtRelativeStart.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.successfulKeysBinding.rootView.getVisibility());
        assertEquals(View.GONE, fragment.binding.txtKeystrokesBinding.rootView.getVisibility());
        assertEquals(View.GONE, fragment.binding.txtMainTitle.getVisibility());
    }

    @Test
    public void noTriesLeftEndsTheTrial() {
        // At 0 tries left, the same line switches to its ended wording instead of counting.
        SubscriptionManager.mutableSubscriptionState.setValue(new SubscriptionState(0, Collections.emptyList()));
        SubscriptionFragment fragment = show();

        assertEquals("Free trial ended", fragment.binding.txtRelativeStart.getText().toString());
    }

    @Test
    public void anExpiringSubscriptionCountsDownInWholeMonthsThenDays() {
        SubscriptionFragment fragment = show();
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24L * 60 * 60 * 1000;

        // 61 days ahead shows as 2 months. The extra minute keeps the gap above 61 whole days
        // while the test runs.
        fragment.bindSubscription(expiring(System.currentTimeMillis() + 61 * day + 60_000), 0);
        assertEquals("Subscription ends in 2 months", fragment.binding.txtMainTitle.getText().toString());
        assertEquals(View.GONE, fragment.binding.txtRelativeStart.getVisibility());

        // At 5 days plus a minute, the gap is under a month, so the text counts in days.
        fragment.bindSubscription(expiring(System.currentTimeMillis() + 5 * day + 60_000), 0);
        assertEquals("Subscription ends in 5 days", fragment.binding.txtMainTitle.getText().toString());

        // A billing date already past keeps the generic text.
        fragment.bindSubscription(expiring(System.currentTimeMillis() - day), 0);
        assertEquals("Subscription ending soon", fragment.binding.txtMainTitle.getText().toString());
    }

    private static Subscription expiring(long nextBillingDate) {
        // Only the next billing date differs between calls; the other arguments are the same each
        // time.
        return new Subscription("sku", "token", true, true, Boolean.TRUE, true, nextBillingDate, Boolean.TRUE);
    }
}
