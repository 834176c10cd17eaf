/*
 * Wraps one object whose type depends on the role: onDone casts it to ManageSubscriptionFragment
 * and onErrorResponse to FactoryMapper, so each instance must be built with the object its caller
 * will trigger. On done it logs the cancellation, shows a toast and pops the navigation stack to a
 * fixed destination; on a request error it passes the error to the mapper.
 */
package quickmessage;

import android.widget.Toast;

import app.analytics.AnalyticsEvent;

import com.ixtebex.billing.ManageSubscriptionFragment;

import app.keyboard.core.Callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import saveable.FactoryMapper;

import app.analytics4.AnalyticsLogger;

import fenlenor.NavControllerProvider;

/**
 * Either finishes the subscription cancellation on the "Manage Subscription" screen or forwards a
 * request error, depending on the wrapped object.
 */
public final class ManageSubscriptionCallback implements Response.ErrorListener, Callback {
    public final Object fragment;

    public ManageSubscriptionCallback(Object obj) {
        this.fragment = obj;
    }

    @Override // app.keyboard.core.Callback
    public void onDone() {
        ManageSubscriptionFragment manageSubscriptionFragment =
                (ManageSubscriptionFragment) this.fragment;
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_CANCEL_SUCCESS);
        // The duration argument 1 is Toast.LENGTH_LONG.
        Toast.makeText(
                        manageSubscriptionFragment.requireContext(),
                        "Subscription cancelled. Will remain active until the end of billing"
                                + " cycle.",
                        1)
                .show();
        NavControllerProvider.findNavController(manageSubscriptionFragment)
                .popBackStack(2131428858, false);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError settingChangeEvent) {
        ((FactoryMapper) this.fragment).accept(settingChangeEvent);
    }
}
