/*
 * Robolectric end-to-end test of cancelling a subscription. A local HttpServer answers
 * /subscriptions/cancel and queues each request body, ai_writing_assistant_url points the app at
 * it, and SubscriptionManager is seeded with one active monthly subscription. The test walks from
 * Home through Writing assistant and Manage subscription to the cancel sheet, then confirms. It
 * waits for the posted body and advances the main looper until navigation is back on the payments
 * page. tearDown resets the shared static state afterwards.
 */
package com.ixtebex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.subscription.CancelConfirmationSheet;
import appconfig.settings.AppConfig;

import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancelling a subscription from the start: with an active subscription the Settings page's writing-assistant row
 * opens the subscription page, "Manage subscription" the manage page with the plan and billing
 * date ("Change plan" opens Play's subscription centre), "Cancel subscription" the confirmation
 * sheet; confirming posts the cancel to the subscription backend (a stand-in reached through
 * ai_writing_assistant_url), takes the state it answers and goes back to the subscription page.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionCancelTest {

    @After
    public void tearDown() {
        // mutableSubscriptionState is static on SubscriptionManager. Without this reset, later
        // tests in the same JVM would start with the cancelled subscription.
        SubscriptionManager.mutableSubscriptionState.setValue(SubscriptionState.DEFAULT);
    }

    @Test
    public void cancelFromTheManagePageReachesTheBackendAndReturns() throws Exception {
        // Capacity 2 leaves room for one extra post. The server thread's add throws once the queue
        // is full.
        BlockingQueue<String> cancels = new ArrayBlockingQueue<>(2);
        // Port 0 lets the system pick a free port, which is read back below to build the config
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/subscriptions/cancel", exchange -> {
            cancels.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply repeats the seeded sku and token with the expiring flags set, and the app
            // takes it as its new state.
            byte[] answer = ("{\"attempts_left\":0,\"subscriptions\":[{\"sku_id\":\"" + monthly() + "\",\"token\":\"token-1\","
                    + "\"is_expiring_in_app\":true,\"is_acknowledged_in_app\":true,\"has_synced_with_server\":true,"
                    + "\"is_validated_in_server\":true,\"next_billing_date\":4102444800000,\"is_expiring_in_server\":true}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent must match the bytes written, so it comes from the encoded array
            // rather than the string.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        AppConfig.setValue("ai_writing_assistant_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort());
        // Test-only: the state Play and the server would have given a subscriber (2100-01-01 next billing).
        Subscription active = new Subscription(monthly(), "token-1", false, true, Boolean.TRUE, true, 4102444800000L, Boolean.FALSE);
        // Set before the activity is built, so the Settings row and the subscription page find an
        // active subscription from the start.
        SubscriptionManager.mutableSubscriptionState.setValue(new SubscriptionState(0, Collections.singletonList(active)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the main-looper work posted during setup, so the settings screen is in place before
        // the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        ScreenTaps.tap(root, "Writing assistant");
        // findFragment walks up from the view to the fragment that owns it. That fragment's child
        // manager holds the NavHostFragment under the same id.
        Fragment settings = FragmentManager.findFragment(root.findViewById(R.id.settings_nav_host));
        NavHostFragment host = (NavHostFragment) settings.getChildFragmentManager().findFragmentById(R.id.settings_nav_host);
        NavController nav = host.getNavController();
        assertNotNull(ScreenTaps.find(root, "Subscription active"));

        ScreenTaps.tap(root, "Manage subscription");
        assertEquals(R.id.manageSubscription, nav.getCurrentDestination().getId());
        ManageSubscriptionFragment manage = (ManageSubscriptionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(manage.binding.thirdText.getText().toString().startsWith("English Assistant - "));
        assertEquals("Next billing date: 01/01/2100", manage.binding.firstText.getText().toString());

        // Plans are changed in Play's subscription centre.
        ScreenTaps.tap(manage.getView(), "Change plan");
        // "Change plan" starts an activity on Play's subscriptions URL for this package. The
        // intent is read from the application's shadow rather than the activity's.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + home.getPackageName(),
                shadowOf(home.getApplication()).getNextStartedActivity().getDataString());

        ScreenTaps.tap(manage.getView(), "Cancel subscription");
        // The confirmation sheet is a child fragment of the manage page, looked up by its tag.
        CancelConfirmationSheet sheet = (CancelConfirmationSheet) manage.getChildFragmentManager()
                .findFragmentByTag("BottomSheetCancelSubscriptionConfirmation");
        assertEquals("You'll lose access to AI features after \n01/01/2100.",
                sheet.binding.messageText.getText().toString());

        sheet.binding.confirmButton.performClick();
        // Blocks for up to 20 s of real time on the server thread; null means no cancel request
        // arrived.
        String sent = cancels.poll(20, TimeUnit.SECONDS);
        assertNotNull(sent);
        // The posted body wraps the app's subscription state, and its first subscription must
        // carry the seeded token.
        assertEquals("token-1", new JSONObject(sent).getJSONObject("subscription_state")
                .getJSONArray("subscriptions").getJSONObject(0).getString("token"));
        // Up to 100 rounds, each advancing the looper clock by 1 s. The 10 s budget is therefore
        // passed after about 10 rounds, with the rest as slack.
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() != R.id.paymentsFragment; i++) {
            // The dispatcher hands the answer on when the request's 10 s read budget has passed.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The server stops at once, whether or not the loop saw the page come back.
        server.stop(0);
        assertEquals(R.id.paymentsFragment, nav.getCurrentDestination().getId());
        assertEquals("Subscription cancelled. Will remain active until the end of billing cycle.", ShadowToast.getTextOfLatestToast());
        assertTrue(SubscriptionManager.subscriptionStateFlow.getValue().getActiveSubscription().isExpiring());
    }

    /**
     * The monthly product id of the "plan_set_99_950" plan set. The seeded subscription and the
     * server's reply both use it, so the app can match them.
     */
    private static String monthly() {
        return SubscriptionPlans.defaultPlanSets.get("plan_set_99_950").getMonthlyPlan().getProductId();
    }
}
