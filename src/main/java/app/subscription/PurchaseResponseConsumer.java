/*
 * Logs each purchase result's code twice, as item_variant on the bundle path and as the raw pair
 * response=code, then passes the result on to the wrapped observer.
 */
package app.subscription;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.LifecycleValueObserver;
import app.keyboard.core.MediaCopyCallback;

import com.ixtebex.billing.PurchaseResult;

public final class PurchaseResponseConsumer implements MediaCopyCallback {
    public final LifecycleValueObserver callback;

    public PurchaseResponseConsumer(LifecycleValueObserver callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        PurchaseResult response = (PurchaseResult) result;
        String code = String.valueOf(response.getCode());
        AnalyticsLogger.logItemEvent(
                AnalyticsEvent.PREMIUM_PURCHASE_ATTEMPT,
                null,
                code);

        AnalyticsLogger.logEvent(AnalyticsEvent.PREMIUM_PURCHASE_ATTEMPT, "response", code);

        // The observer receives the result only after both log calls have returned.
        callback.accept(response);
    }
}
