/*
 * Reads four carrier names from the telephony service into an ordered map. Each name is fetched in
 * its own try, and a failure is turned into a Result.Failure and then into null, so one failing
 * call affects only its key. The carrier id names are read only on API 29 and API 28 or later,
 * respectively, and are null below that.
 */
package app.diagnosticinfo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Result;

public final class SimInfoProvider {
    /**
     * Shared instance passed to collectSimInfo and dereferenced by the diagnostic collector.
     */
    public static final SimInfoProvider instance = new SimInfoProvider();

    /**
     * The instance parameter is only null-checked; all data comes from the context.
     */
    public static final Map collectSimInfo(SimInfoProvider simInfoProvider, Context context) {
        simInfoProvider.getClass();
        try {
            // "phone" is Context.TELEPHONY_SERVICE.
            Object systemService = context.getSystemService("phone");
            // A missing telephony service makes the whole result null
            systemService.getClass();
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            Object networkOperatorName;
            try {
                networkOperatorName = telephonyManager.getNetworkOperatorName();
            } catch (Throwable th) {
                // The failure marker makes the next line store null instead of the exception.
                networkOperatorName = new Result.Failure(th);
            }
            Pair networkOperatorPair = new Pair<>("networkOperatorName", networkOperatorName instanceof Result.Failure ? null : networkOperatorName);
            Object simOperatorName;
            try {
                simOperatorName = telephonyManager.getSimOperatorName();
            } catch (Throwable th2) {
                simOperatorName = new Result.Failure(th2);
            }
            Pair simOperatorPair = new Pair<>("simOperatorName", simOperatorName instanceof Result.Failure ? null : simOperatorName);
            Object simSpecificCarrierIdName;
            try {
                // Below API 29 this is null without calling the method, because it does not exist
                // there.
                simSpecificCarrierIdName = Build.VERSION.SDK_INT >= 29 ? telephonyManager.getSimSpecificCarrierIdName() : null;
            } catch (Throwable th3) {
                simSpecificCarrierIdName = new Result.Failure(th3);
            }
            Pair simSpecificCarrierPair = new Pair<>("simSpecificCarrierIdName", simSpecificCarrierIdName instanceof Result.Failure ? null : simSpecificCarrierIdName);
            Object simCarrierIdName;
            try {
                simCarrierIdName = Build.VERSION.SDK_INT >= 28 ? telephonyManager.getSimCarrierIdName() : null;
            } catch (Throwable th4) {
                simCarrierIdName = new Result.Failure(th4);
            }
            // Keys stay in the order listed; the outer catch turns any remaining failure, such as
            // a failed cast, into a null result.
            return MapsKt.mapOf(networkOperatorPair, simOperatorPair, simSpecificCarrierPair, new Pair<>("simCarrierIdName", simCarrierIdName instanceof Result.Failure ? null : simCarrierIdName));
        } catch (Throwable e) {
            return null;
        }
    }
}
