/*
 * Reports whether the device runs Android 6.0 (API 23) or newer.
 */
package utils;

import android.os.Build;

/**
 * Android version checks.
 */
public final class OsUtils {
    private OsUtils() {
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
