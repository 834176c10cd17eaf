package app.premium.ui;

import android.widget.Toast;

import app.evnefen.callbacks.EvneFenActivity;

import com.ixtebex.premium.PremiumfeaturesActivity;

import i5.a0_2;

import l5.s_2;

import r5.z0_2;

import app.keyboard.core.Callback;

/**
 * Type 0 shows a failure toast on the premium screen. Any other type finishes the activity held by
 * the back-press callback.
 */
public final class PremiumPurchaseCallback implements Callback, s_2.a_2 {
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
                ((EvneFenActivity.BackPressCallback) obj).activity.finish();
                return;
        }
    }

    @Override // l5.s_2.a_2
    public void b(Object obj) {
        // This is valid only when target is a z0_2. Its e field is passed to the argument's v.
        z0_2 source = (z0_2) this.target;
        ((a0_2.c_2) obj).v(source.e);
    }
}
