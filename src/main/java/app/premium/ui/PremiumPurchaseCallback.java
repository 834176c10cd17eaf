/*
 * Runs one completion action chosen by type. Type 0 shows a failure toast on the premium activity
 * asking for an active purchase; any other type finishes the target activity. PremiumMenuHandler
 * uses type 0 for its purchase query.
 */
package app.premium.ui;

import android.widget.Toast;

import android.app.Activity;

import com.ixtebex.premium.PremiumfeaturesActivity;




import app.keyboard.core.Callback;

public final class PremiumPurchaseCallback implements Callback {
    public final int type;
    public final Object target;

    public PremiumPurchaseCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // app.keyboard.core.Callback
    public void onDone() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) obj;
                Toast.makeText(premiumfeaturesActivity, "Failed, make sure you have an active purchase", 0).show();
                return;
            default:
                ((Activity) obj).finish();
                return;
        }
    }
}
