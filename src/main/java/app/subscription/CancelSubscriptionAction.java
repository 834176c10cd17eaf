/*
 * Runs when the user confirms cancellation. It shows a progress dialog, then either reports that
 * no active subscription was found or posts the current subscription state to the cancel endpoint.
 * Before sending, it cancels any dispatcher requests tagged subscription_sync or
 * writing_assistant_suggestion_fetch. The request is handed to the shared dispatcher on the main
 * thread, and its result handlers and its failure handlers all hold the same dialog dismisser.
 */
package app.subscription;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.bindings.PillImpressionHandler;
import app.bindings.SwitchingActionHandler;
import app.bindings.TilePillDispatcher;
import kotlin.collections.builders.MapBuilder;
import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;
import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.Request;
import app.tasks.DialogDismisser;
import app.tasks.FragmentCallback;
import app.work.WorkRetryPolicy;
import appconfig.settings.AppConfig;

import kotlin.collections.MapsKt;

import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;

import app.dispatch.DispatchRunnable;

import quickmessage.ManageSubscriptionCallback;

import kotlin.Lazy;

public final class CancelSubscriptionAction implements Callback {

    public final ManageSubscriptionFragment fragment;

    public CancelSubscriptionAction(ManageSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDone() {
        ManageSubscriptionFragment manageSubsFragment = fragment;
        final ProgressDialog progressDialog = ProgressDialog.show(manageSubsFragment.requireContext(), "Processing...", "Please wait");
        progressDialog.show();

        final FragmentCallback resultCallback = new FragmentCallback(manageSubsFragment);
        final ManageSubscriptionCallback failCallback = new ManageSubscriptionCallback(manageSubsFragment);

        DialogDismisser dialogDismisser = new DialogDismisser(progressDialog);

        // Cancel subscription if found
        SubscriptionState subscriptionState = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
        // Presence is checked on subscriptionStateFlow, while the request body is filled from
        // subscriptionState, a separate holder read below.
        if (subscriptionState.getActiveSubscription() == null) {
            Toast.makeText(manageSubsFragment.requireContext(), "Couldn't find your subscription. Try again", Toast.LENGTH_SHORT).show();
            // No request follows on this branch, so the dialog has to be closed here.
            dialogDismisser.dismiss();
        } else {
            final SubscriptionState subsRequest = (SubscriptionState) SubscriptionManager.subscriptionState.getValue();
            final TilePillDispatcher responseHandler = new TilePillDispatcher(resultCallback, 1, dialogDismisser);
            final SubscriptionStateHandler onInvalidToken = new SubscriptionStateHandler(failCallback, dialogDismisser);

            subsRequest.getClass();

            // Cancellation is by tag, so only requests queued under these exact tags are affected.
            Clients.getDispatcher().cancel("subscription_sync");
            Lazy lazy = com.ixtebex.cylero.AnalyticsProperties.lazyInstance;
            Clients.getDispatcher().cancel("writing_assistant_suggestion_fetch");

            // The body starts with the default analytics properties, then adds the state under
            // subscription_state; ApiRequestSupplier turns it into JSON only when the request body
            // is produced.
            MapBuilder jsonMap = new MapBuilder();

            com.ixtebex.billing.AnalyticsProperties.addDefaultProperties(jsonMap);
            jsonMap.put("subscription_state", subsRequest);
            java.util.Map body = jsonMap.build();
            // The endpoint is the configured ai_writing_assistant_url with /subscriptions/cancel
            // appended.
            String url = AppConfig.getString("ai_writing_assistant_url").concat("/subscriptions").concat("/cancel");
            HttpMethod method = HttpMethod.POST;
            ContentType contentType = ContentType.JSON;
            method.supportsBody();
            method.supportsBody();

            // The request carries the tag subscription_cancel, so it can be cancelled by tag like
            // the two requests above.
            Request apiRequest = new Request<>(method, url, new Request.Body.ProviderBody(new ApiRequestSupplier(body)), contentType, MapsKt.emptyMap(), "subscription_cancel", null, 10000L, 10000L, 10000L, 0L, new WorkRetryPolicy(1), new SwitchingActionHandler(4, onInvalidToken), new PillImpressionHandler(1, responseHandler));

            final Dispatcher dispatcher = Clients.getDispatcher();
            dispatcher.getClass();
            // runOnMainThread makes the request get handed to the dispatcher on the main thread,
            // whatever thread onDone runs on.
            ThreadChecks.runOnMainThread(new DispatchRunnable(apiRequest, 1, dispatcher));
        }
    }
}
