/*
 * Turns a purchase result into user feedback on the premium activity. PremiumBuyClickListener
 * feeds it results through its lifecycle and main-thread chain.
 */
package app.premium.ui;

import android.widget.Toast;

import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.premium.PremiumfeaturesActivity;

import app.keyboard.core.MediaCopyCallback;

public final class PremiumPurchaseResultConsumer implements MediaCopyCallback {
    public final PremiumfeaturesActivity activity;

    public PremiumPurchaseResultConsumer(PremiumfeaturesActivity premiumfeaturesActivity) {
        this.activity = premiumfeaturesActivity;
    }

    @Override // app.keyboard.core.MediaCopyCallback
    public final void accept(Object obj) {
        PurchaseResult purchaseResult = (PurchaseResult) obj;
        boolean z = purchaseResult instanceof PurchaseResult.Complete;
        PremiumfeaturesActivity premiumfeaturesActivity = this.activity;
        // A completed purchase is checked against SubscriptionManager.isPremium(). An
        // invalid-transaction toast appears only when premium is still off; otherwise nothing is
        // shown.
        if (z) {
            if (!SubscriptionManager.isPremium()) {
                Toast.makeText(premiumfeaturesActivity, "Invalid transaction. Try again", 0).show();
                return;
            }
            return;
        }
        // Every other result shows its own message, or nothing when that message is null.
        if (purchaseResult.getMessage() != null) {
            Toast.makeText(premiumfeaturesActivity, purchaseResult.getMessage(), 0).show();
        }
    }
}
