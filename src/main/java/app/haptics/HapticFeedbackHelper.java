/*
 * Picks the text shown for a haptic feedback mode. For mode -1 it follows the system haptic
 * setting; for any other mode it uses a vendor check that is made once, when the class loads.
 */
package app.haptics;

import android.content.Context;
import android.provider.Settings;

import app.keyboard.core.Manufacturer;
import kotlin.collections.ArraysKt;

import java.util.Set;

public final class HapticFeedbackHelper {

    public static final Set<Manufacturer> hapticBlockedVendors =
            ArraysKt.toSet(new Manufacturer[]{Manufacturer.XIAOMI, Manufacturer.VIVO});
    /**
     * This is 14 when the current manufacturer is in hapticBlockedVendors, and -1 otherwise.
     */
    public static final int hapticMode = hapticBlockedVendors.contains(Manufacturer.Companion.getCurrent()) ? 14 : -1;

    public static final String getHapticLabel(Context context, int mode) {
        int resId;
        if (mode == -1) {
            try {
                resId = Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED) != 1
                        ? 2132083411
                        : 2132083412;
            } catch (Settings.SettingNotFoundException e) {
                // A device with no stored haptic setting gets the same label as one where the
                // setting is enabled.
                resId = 2132083412;
            }
        } else {
            resId = 2132083027;
            // Only mode 14 on a listed vendor keeps the first string. Every other mode gets the
            // second string, and mode is then passed to getString as a format argument.
            if (mode != 14 || hapticMode != 14) {
                resId = 2132082831;
            }
        }
        return context.getString(resId, mode);
    }
}
