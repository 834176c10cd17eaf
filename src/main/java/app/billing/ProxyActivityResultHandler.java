/*
 * Finishes an external offer flow in a billing proxy activity, and routes billing events to one of
 * several response callbacks, both through one stored target. onActivityResult marks non-OK
 * results in the extras, sends a response code and the bundle to the activity's result receiver,
 * then finishes the activity. dispatchEvent picks a callback from the event type and two flags,
 * then calls the overload matching the argument count.
 */
package app.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.u5_2;

import java.util.List;

import f.ActivityResult;
import f.ActivityResultListener;
import k4.BridgeHolder;
import analytics4.BillingBridge;
import analytics4.BillingImpl;
import analytics4.PurchaseListeners;
import analytics4.ResponseCallback;

public final class ProxyActivityResultHandler implements ActivityResultListener {
    /**
     * Held untyped: onActivityResult casts it to ProxyBillingActivityV2 and dispatchEvent to
     * BillingBridge, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public ProxyActivityResultHandler(Object obj) {
        this.target = obj;
    }

    /**
     * The activity is finished on every path, whether or not a result receiver is set.
     */
    @Override
    public void onActivityResult(Object obj) {
        Bundle bundle;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intent intent = result.data;
        int resultCode = result.resultCode;
        // With no result data there are no extras, so for an OK result the receiver gets a null
        // bundle.
        if (intent == null) {
            bundle = null;
        } else {
            bundle = intent.getExtras();
        }
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a canceled flow, gets a bundle
        // created if needed so the error reason and details can be attached.
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            com.google.android.gms.internal.play_billing.i0_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", u5_2.ERROR_IN_ACTIVITY_RESULT.zza());
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
        }
        // The response code comes from i0_2.e applied to the intent, separate from the activity
        // resultCode checked above.
        int responseCode = com.google.android.gms.internal.play_billing.i0_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.a0;
        // With no receiver, the code and bundle are dropped.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, bundle);
        } else {
            com.google.android.gms.internal.play_billing.i0_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            com.google.android.gms.internal.play_billing.i0_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        // Called last, so the result is sent before the activity finishes.
        proxyBillingActivityV2.finish();
    }

    // Picks the callback for the event type and flags, then passes the message and up to three arguments.
    public void dispatchEvent(int type, String message, List<?> list, boolean primary, boolean secondary) {
        // The constructor field of the BridgeHolder view is cast to BillingImpl to reach its
        // listener set.
        BridgeHolder bridgeHolder = (BillingBridge) this.target;
        ResponseCallback responseCallback;
        // type is shifted by one, so type 1 is case 0. Types 2, 4 and 5 have their own cases. Type
        // 3 gives 3 - 1 = 2, which has no case, so it falls to default and uses otherType, like
        // any unknown type.
        switch (type - 1) {
            case 0:
                PurchaseListeners purchaseListeners = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                BillingImpl.checkListeners(purchaseListeners);
                responseCallback = purchaseListeners.firstType;
                break;
            case 1:
                // primary is checked first, so when both flags are true the primary callback wins;
                // with neither set the plain second-type callback is used.
                if (primary) {
                    PurchaseListeners purchaseListeners2 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners2);
                    responseCallback = purchaseListeners2.secondTypePrimary;
                } else if (secondary) {
                    PurchaseListeners purchaseListeners3 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners3);
                    responseCallback = purchaseListeners3.secondTypeSecondary;
                } else {
                    PurchaseListeners purchaseListeners4 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners4);
                    responseCallback = purchaseListeners4.secondType;
                }
                break;
            case 3:
                PurchaseListeners purchaseListeners5 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                BillingImpl.checkListeners(purchaseListeners5);
                responseCallback = purchaseListeners5.fourthType;
                break;
            case 4:
                // Same precedence as type 2: primary, then secondary, then the plain fifth-type
                // callback.
                if (primary) {
                    PurchaseListeners purchaseListeners6 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners6);
                    responseCallback = purchaseListeners6.fifthTypePrimary;
                } else if (secondary) {
                    PurchaseListeners purchaseListeners7 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners7);
                    responseCallback = purchaseListeners7.fifthTypeSecondary;
                } else {
                    PurchaseListeners purchaseListeners8 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                    BillingImpl.checkListeners(purchaseListeners8);
                    responseCallback = purchaseListeners8.fifthType;
                }
                break;
            default:
                PurchaseListeners purchaseListeners9 = ((BillingImpl) bridgeHolder.constructor).purchaseListeners;
                BillingImpl.checkListeners(purchaseListeners9);
                responseCallback = purchaseListeners9.otherType;
                break;
        }
        // An empty list, or one with more than three items, calls dispatch with the message alone
        // and drops the arguments; a null list throws at size().
        switch (list.size()) {
            case 1:
                responseCallback.dispatchWithArg(message, list.get(0));
                return;
            case 2:
                // This overload takes the message after the two arguments, unlike the one- and
                // three-argument calls.
                responseCallback.dispatchWithTwoArgs(list.get(0), list.get(1), message);
                return;
            case 3:
                responseCallback.dispatchWithThreeArgs(message, list.get(0), list.get(1), list.get(2));
                return;
            default:
                responseCallback.dispatch(message);
                return;
        }
    }
}
